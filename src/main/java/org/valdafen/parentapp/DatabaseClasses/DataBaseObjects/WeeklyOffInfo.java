/*
 * Holds one weekly-holiday rule read from JSON through Gson, with each field bound to the key in
 * its @SerializedName and exposed through getter and setter pairs.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class WeeklyOffInfo {
    /**
     * allClasses is a Boolean flag stored alongside classIds, which is a single String rather than
     * a list. This class keeps both as received and does not reconcile them.
     */
    @SerializedName("AllClasses")
    public Boolean allClasses;

    @SerializedName("ClassIds")
    public String classIds;

    @SerializedName("DayOfHoliday")
    public String dayOfHoliday;

    @SerializedName("Description")
    public String description;

    @SerializedName("ID")
    public Integer iD;

    /**
     * The key is spelled "Updatid" and Gson matches it exactly, so JSON that uses any other
     * spelling leaves this field null.
     */
    @SerializedName("Updatid")
    public Integer updatid;

    @SerializedName("UserId")
    public Integer userId;

    public Boolean getAllClasses() {
        return allClasses;
    }

    public void setAllClasses(Boolean allClasses) {
        this.allClasses = allClasses;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getDayOfHoliday() {
        return dayOfHoliday;
    }

    public void setDayOfHoliday(String dayOfHoliday) {
        this.dayOfHoliday = dayOfHoliday;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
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
}
