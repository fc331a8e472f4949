/*
 * Holds one marks row, which Gson fills through @SerializedName or which code builds with one of
 * the two short constructors for a single subject line. The two-string constructor sets a numeric
 * mark, and the three-argument one sets a text description instead. Apart from those constructors,
 * every member reads or writes one field with no checks, so unset fields stay null.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

//This class is used to parse the retrieved data
public class MarksInfo {

    @SerializedName("ID")
    public Integer iD;
    @SerializedName("ExamDescription")
    public String examDescription;
    @SerializedName("IsSubject")
    public Boolean isSubject;
    @SerializedName("ExamSubject")
    public String examSubject;
    @SerializedName("ExamDate")
    public String examDate;
    @SerializedName("StudentID")
    public Integer studentID;
    /**
     * ExamID is kept as a String, unlike the Integer ids beside it.
     */
    @SerializedName("ExamID")
    public String examID;
    @SerializedName("UserID")
    public Integer userID;
    @SerializedName("ClassID")
    public Integer classID;
    /**
     * Marks is an Integer, so a row built with the description constructor leaves it null.
     */
    @SerializedName("Marks")
    public Integer marks;
    @SerializedName("MarksDescription")
    public String marksDescription;
    @SerializedName("IsPresent")
    public Boolean isPresent;
    @SerializedName("UpdateNumber")
    public Integer updateNumber;


    //General constructor
    public MarksInfo() {
    }

    //Add marks via code
    public MarksInfo(String Subject, String Marks) {
        setExamSubject(Subject);
        // Integer.valueOf parses the text, so "85" becomes 85, while null, empty or non-numeric
        // text throws NumberFormatException out of the constructor.
        setMarks(Integer.valueOf(Marks));
    }
    //Add marks description via code
    public MarksInfo(String Subject, String MarksDescription,int isSubject) {
        // The int argument is never read and isSubject stays null; only the subject and the
        // description are set, which leaves marks null.
        setExamSubject(Subject);
        setMarksDescription(MarksDescription);
    }

    //Set of get methods
    public Integer getID() {
        return iD;
    }
    public void setID(Integer iD) {
        this.iD = iD;
    }
    public String getExamDescription() {
        return examDescription;
    }
    public void setExamDescription(String examDescription) {
        this.examDescription = examDescription;
    }
    /**
     * This returns a Boolean, so it gives null when neither the JSON nor a setter supplied a
     * value.
     */
    public Boolean getIsSubject() {
        return isSubject;
    }
    public void setIsSubject(Boolean isSubject) {
        this.isSubject = isSubject;
    }
    public String getExamSubject() {
        return examSubject;
    }
    public void setExamSubject(String examSubject) {
        this.examSubject = examSubject;
    }
    public String getExamDate() {
        return examDate;
    }
    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }
    public Integer getStudentID() {
        return studentID;
    }
    public void setStudentID(Integer studentID) {
        this.studentID = studentID;
    }
    public String getExamID() {
        return examID;
    }
    public void setExamID(String examID) {
        this.examID = examID;
    }
    public Integer getUserID() {
        return userID;
    }
    public void setUserID(Integer userID) {
        this.userID = userID;
    }
    public Integer getClassID() {
        return classID;
    }
    public void setClassID(Integer classID) {
        this.classID = classID;
    }
    public Integer getMarks() {
        return marks;
    }
    public void setMarks(Integer marks) {
        this.marks = marks;
    }
    public String getMarksDescription() {
        return marksDescription;
    }
    public void setMarksDescription(String marksDescription) {
        this.marksDescription = marksDescription;
    }
    public Boolean getIsPresent() {
        return isPresent;
    }
    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }
    public Integer getUpdateNumber() {
        return updateNumber;
    }
    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }

}
