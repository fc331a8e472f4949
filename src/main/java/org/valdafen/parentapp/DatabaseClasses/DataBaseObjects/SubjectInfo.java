/*
 * Binds one subject from JSON through Gson, with each field taking the key in its @SerializedName
 * and exposed through getter and setter pairs. Boxed types leave any missing key as null.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class SubjectInfo {
    @SerializedName("ID")
    public Integer iD;

    @SerializedName("IsSubject")
    public Boolean isSubject;

    @SerializedName("MaxMarks")
    public Integer maxMarks;

    /**
     * maxMarks and passMarks are stored as received. No relation between them is checked here, so
     * a pass mark above the maximum is kept as is.
     */
    @SerializedName("PassMarks")
    public Integer passMarks;

    @SerializedName("SubjectName")
    public String subjectName;

    @SerializedName("UpdateNumber")
    public Integer updateNumber;

    @SerializedName("IsDisabled")
    public Boolean isDisabled;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Boolean getIsSubject() {
        return isSubject;
    }

    public void setIsSubject(Boolean isSubject) {
        this.isSubject = isSubject;
    }

    public Integer getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(Integer maxMarks) {
        this.maxMarks = maxMarks;
    }

    public Integer getPassMarks() {
        return passMarks;
    }

    public void setPassMarks(Integer passMarks) {
        this.passMarks = passMarks;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getUpdateNumber() {
        return updateNumber;
    }

    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }

    /**
     * The accessors for isDisabled are named getisDisabled and setisDisabled, unlike the other
     * pairs here, so callers and any name-based tooling must use those exact names.
     */
    public Boolean getisDisabled() {
        return isDisabled;
    }

    public void setisDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

}
