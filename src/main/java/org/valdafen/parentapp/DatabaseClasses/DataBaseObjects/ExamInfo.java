package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

/**
 * One exam record parsed from JSON. Keys must match exactly, and every field is boxed, so a
 * missing key gives null.
 */
public class ExamInfo {

    @SerializedName("ID")
    public Integer iD;
    @SerializedName("ExamDescription")
    public String examDescription;
    @SerializedName("ClassID")
    public Integer classID;
    @SerializedName("UserID")
    public Integer userID;
    /**
     * Start and end dates stay as raw strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("EndDate")
    public String endDate;
    /**
     * IsDisabled and AllClasses are boxed and null when absent; check them before unboxing.
     */
    @SerializedName("IsDisabled")
    public Boolean isDisabled;
    @SerializedName("UpdateNumber")
    public Integer updateNumber;
    /**
     * AllClasses sits beside ClassID, and nothing in this class ties the two values together.
     */
    @SerializedName("AllClasses")
    public Boolean allClasses;

    /**
     *
     * @return
     * The iD
     */
    public Integer getID() {
        return iD;
    }

    /**
     *
     * @param iD
     * The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     *
     * @return
     * The examDescription
     */
    public String getExamDescription() {
        return examDescription;
    }

    /**
     *
     * @param examDescription
     * The ExamDescription
     */
    public void setExamDescription(String examDescription) {
        this.examDescription = examDescription;
    }

    /**
     *
     * @return
     * The classID
     */
    public Integer getClassID() {
        return classID;
    }

    /**
     *
     * @param classID
     * The ClassID
     */
    public void setClassID(Integer classID) {
        this.classID = classID;
    }

    /**
     *
     * @return
     * The userID
     */
    public Integer getUserID() {
        return userID;
    }

    /**
     *
     * @param userID
     * The UserID
     */
    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    /**
     *
     * @return
     * The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     *
     * @param startDate
     * The StartDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     *
     * @return
     * The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     *
     * @param endDate
     * The EndDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     *
     * @return
     * The isDisabled
     */
    public Boolean getIsDisabled() {
        return isDisabled;
    }

    /**
     *
     * @param isDisabled
     * The IsDisabled
     */
    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     *
     * @return
     * The updateNumber
     */
    public Integer getUpdateNumber() {
        return updateNumber;
    }

    /**
     *
     * @param updateNumber
     * The UpdateNumber
     */
    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }

    /**
     *
     * @return
     * The allClasses
     */
    public Boolean getAllClasses() {
        return allClasses;
    }

    /**
     *
     * @param allClasses
     * The AllClasses
     */
    public void setAllClasses(Boolean allClasses) {
        this.allClasses = allClasses;
    }

}
