/*
 * Holds one holiday record that Gson fills through @SerializedName, so for example the JSON key
 * "DateOfHoliday" fills dateOfHoliday. Dates and class ids are kept as raw strings with no
 * parsing. allClasses is a separate Boolean, not derived from classIds. Every accessor reads or
 * writes one field directly, so keys absent from the input leave nulls.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

//This class is used to parse the retrieved data
public class HolidayInfo {

    @SerializedName("ID")
    public Integer iD;
    @SerializedName("Description")
    public String description;
    @SerializedName("DateOfHoliday")
    public String dateOfHoliday;
    /**
     * ClassIds is kept as a single string; nothing in this class splits it into separate ids.
     */
    @SerializedName("ClassIds")
    public String classIds;
    @SerializedName("AllClasses")
    public Boolean allClasses;
    /**
     * The key is exactly "Updatid", so JSON that spells it any other way leaves updatid null.
     */
    @SerializedName("Updatid")
    public Integer updatid;
    @SerializedName("UserId")
    public Integer userId;
    /**
     * MinDate and MaxDate are plain strings; nothing here compares or parses them.
     */
    @SerializedName("MinDate")
    public String minDate;
    @SerializedName("MaxDate")
    public String maxDate;

    //Get set items
    public Integer getID() {
        return iD;
    }
    public void setID(Integer iD) {
        this.iD = iD;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDateOfHoliday() {
        return dateOfHoliday;
    }
    public void setDateOfHoliday(String dateOfHoliday) {
        this.dateOfHoliday = dateOfHoliday;
    }
    public String getClassIds() {
        return classIds;
    }
    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }
    public Boolean getAllClasses() {
        return allClasses;
    }
    public void setAllClasses(Boolean allClasses) {
        this.allClasses = allClasses;
    }
    public Integer getUpdatid() {
        return updatid;
    }
    public void setUpdatid(Integer updatid) {
        this.updatid = updatid;
    }
    public Integer getUserId() {
        return userId;
    }
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
    public String getMinDate() {
        return minDate;
    }
    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }
    public String getMaxDate() {
        return maxDate;
    }
    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

}
