/*
 * Maps one student record from JSON through Gson, with each field tied to the key in its
 * @SerializedName and getter and setter pairs over public fields. All fields are reference types,
 * so absent keys give null. Code that reads the Boolean flags or Integer ids must handle null
 * before unboxing, or it throws NullPointerException.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class StudentInfo {
    @SerializedName("AdmissionID")
    public String admissionID;

    @SerializedName("CurrentClassID")
    public Integer currentClassID;

    @SerializedName("DateOfCreation")
    public String dateOfCreation;

    /**
     * Declared as Object, so Gson keeps whatever JSON form arrives: a JSON string becomes a
     * String, a number becomes a Double, null stays null, and a nested object becomes a map.
     * Readers must check the runtime type before casting.
     */
    @SerializedName("DateofLastUpdate")
    public Object dateofLastUpdate;

    @SerializedName("EmailID")
    public String emailID;

    @SerializedName("GuardianName")
    public String guardianName;

    @SerializedName("ID")
    public Integer iD;

    /**
     * isDisabled, isPromoted and notPromoted are independent Booleans. Nothing here keeps
     * isPromoted and notPromoted opposite, so both may be true, false or null at the same time.
     */
    @SerializedName("IsDisabled")
    public Boolean isDisabled;

    @SerializedName("IsPromoted")
    public Boolean isPromoted;

    @SerializedName("MobileNumber")
    public String mobileNumber;

    @SerializedName("NotPromoted")
    public Boolean notPromoted;

    @SerializedName("SchoolKey")
    public String schoolKey;

    @SerializedName("StudentName")
    public String studentName;

    /**
     * The roll number arrives as an Integer here, while StudentsInfoForList keeps it as a String.
     * Moving a value between them needs a conversion and a null check.
     */
    @SerializedName("StudentRollNumber")
    public Integer studentRollNumber;

    @SerializedName("UpdateID")
    public Integer updateID;

    /**
     * Gson fills this field from "UpdateNumber" and the one above from "UpdateID". These are
     * distinct keys, so JSON that holds only one of them leaves the other field null.
     */
    @SerializedName("UpdateNumber")
    public Integer updateNumber;

    public String getAdmissionID() {
        return admissionID;
    }

    public void setAdmissionID(String admissionID) {
        this.admissionID = admissionID;
    }

    public Integer getCurrentClassID() {
        return currentClassID;
    }

    public void setCurrentClassID(Integer currentClassID) {
        this.currentClassID = currentClassID;
    }

    public String getDateOfCreation() {
        return dateOfCreation;
    }

    public void setDateOfCreation(String dateOfCreation) {
        this.dateOfCreation = dateOfCreation;
    }

    public Object getDateofLastUpdate() {
        return dateofLastUpdate;
    }

    public void setDateofLastUpdate(Object dateofLastUpdate) {
        this.dateofLastUpdate = dateofLastUpdate;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public Boolean getIsPromoted() {
        return isPromoted;
    }

    public void setIsPromoted(Boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Boolean getNotPromoted() {
        return notPromoted;
    }

    public void setNotPromoted(Boolean notPromoted) {
        this.notPromoted = notPromoted;
    }

    public String getSchoolKey() {
        return schoolKey;
    }

    public void setSchoolKey(String schoolKey) {
        this.schoolKey = schoolKey;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getStudentRollNumber() {
        return studentRollNumber;
    }

    public void setStudentRollNumber(Integer studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    public Integer getUpdateID() {
        return updateID;
    }

    public void setUpdateID(Integer updateID) {
        this.updateID = updateID;
    }

    public Integer getUpdateNumber() {
        return updateNumber;
    }

    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }
}
