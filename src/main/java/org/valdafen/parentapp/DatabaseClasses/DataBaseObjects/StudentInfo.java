package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import c.b.c.b0.b_2;

/**
 * One student record. Ids and the roll number are boxed Integers and the flags are boxed Booleans,
 * so each may be null; unboxing a null one throws NullPointerException.
 */
public class StudentInfo {
    @b_2("AdmissionID")
    public String admissionID;

    @b_2("CurrentClassID")
    public Integer currentClassID;

    @b_2("DateOfCreation")
    public String dateOfCreation;

    /**
     * Typed as Object rather than String like DateOfCreation, so check its runtime type before
     * treating it as a date.
     */
    @b_2("DateofLastUpdate")
    public Object dateofLastUpdate;

    @b_2("EmailID")
    public String emailID;

    @b_2("GuardianName")
    public String guardianName;

    @b_2("ID")
    public Integer iD;

    @b_2("IsDisabled")
    public Boolean isDisabled;

    /**
     * IsPromoted and NotPromoted are separate fields. Nothing here keeps them opposite, so both
     * may be true, both false, or null.
     */
    @b_2("IsPromoted")
    public Boolean isPromoted;

    @b_2("MobileNumber")
    public String mobileNumber;

    @b_2("NotPromoted")
    public Boolean notPromoted;

    @b_2("SchoolKey")
    public String schoolKey;

    @b_2("StudentName")
    public String studentName;

    /**
     * This is an Integer, while StudentsInfoForList keeps the roll number as a String. Copying
     * across needs a conversion, and a null roll number must be handled first.
     */
    @b_2("StudentRollNumber")
    public Integer studentRollNumber;

    /**
     * UpdateID and UpdateNumber are independent fields with their own accessors.
     */
    @b_2("UpdateID")
    public Integer updateID;

    @b_2("UpdateNumber")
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
