package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

//This class is used to parse the retrieved data
public class AttendanceInfo {

    /**
     * Each SerializedName must match the server's JSON key exactly, including case. Gson leaves a
     * field null when its key is missing.
     */
    @SerializedName("StudentID")
    public Integer studentID;
    @SerializedName("ID")
    public Integer iD;
    @SerializedName("ClassID")
    public Integer classID;
    @SerializedName("UserID")
    public Integer userID;
    @SerializedName("RollNumber")
    public Integer rollNumber;
    /**
     * IsPresent is a boxed Boolean, so a missing key gives null rather than false; check it before
     * unboxing.
     */
    @SerializedName("IsPresent")
    public Boolean isPresent;
    /**
     * The date stays as the raw string received; nothing here parses or validates it.
     */
    @SerializedName("DateOfAttendance")
    public String dateOfAttendance;
    @SerializedName("UpdateNumber")
    public Integer updateNumber;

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
     * The rollNumber
     */
    public Integer getRollNumber() {
        return rollNumber;
    }

    /**
     *
     * @param rollNumber
     * The RollNumber
     */
    public void setRollNumber(Integer rollNumber) {
        this.rollNumber = rollNumber;
    }

    /**
     * Returns null when the StudentID key was absent.
     */
    public Integer getStudentID() {
        return studentID;
    }

    /**
     *
     * @param studentID
     * The StudentID
     */
    public void setStudentID(Integer studentID) {
        this.studentID = studentID;
    }

    /**
     *
     * @return
     * The isPresent
     */
    public Boolean getIsPresent() {
        return isPresent;
    }

    /**
     *
     * @param isPresent
     * The IsPresent
     */
    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    /**
     *
     * @return
     * The dateOfAttendance
     */
    public String getDateOfAttendance() {
        return dateOfAttendance;
    }

    /**
     *
     * @param dateOfAttendance
     * The DateOfAttendance
     */
    public void setDateOfAttendance(String dateOfAttendance) {
        this.dateOfAttendance = dateOfAttendance;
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

}
