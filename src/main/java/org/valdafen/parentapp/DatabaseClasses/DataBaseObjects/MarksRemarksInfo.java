/*
 * Holds one remarks entry linked to an exam and a student, filled by Gson from JSON using the key
 * named in each @SerializedName, with getter and setter pairs over public fields. Every field is a
 * boxed type, so a key missing from the JSON leaves its field null rather than zero. Callers that
 * unbox an id must check for null first.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class MarksRemarksInfo {
    /**
     * Gson matches these key names case-sensitively, so "ExamDate" in the JSON fills examDate but
     * "examDate" would not. The date is kept as the raw string received, and nothing here parses
     * it.
     */
    @SerializedName("ExamDate")
    public String examDate;

    @SerializedName("ExamDescription")
    public String examDescription;

    @SerializedName("ExamID")
    public Integer examID;

    @SerializedName("ID")
    public Integer iD;

    @SerializedName("Remarks")
    public String remarks;

    @SerializedName("StudentID")
    public Integer studentID;

    @SerializedName("UpdateNumber")
    public Integer updateNumber;

    @SerializedName("UserID")
    public Integer userID;

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamDescription() {
        return examDescription;
    }

    public void setExamDescription(String examDescription) {
        this.examDescription = examDescription;
    }

    public Integer getExamID() {
        return examID;
    }

    public void setExamID(Integer examID) {
        this.examID = examID;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getStudentID() {
        return studentID;
    }

    public void setStudentID(Integer studentID) {
        this.studentID = studentID;
    }

    public Integer getUpdateNumber() {
        return updateNumber;
    }

    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }
}
