package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

//This class is used to parse the retrieved data
public class HomeWorkInfo {

    /**
     * Each key must match the server JSON exactly, including case, and a missing key leaves its
     * field null.
     */
    @SerializedName("ID")
    public Integer iD;
    /**
     * The class and section names arrive as separate strings and are kept apart here.
     */
    @SerializedName("ClassName")
    public String className;
    @SerializedName("SectionName")
    public String sectionName;
    /**
     * The homework date stays as the raw string received; nothing here parses it.
     */
    @SerializedName("HomeWorkDate")
    public String homeWorkDate;
    /**
     * The description is stored as received, with no length or content checks.
     */
    @SerializedName("HomeWorkDescription")
    public String homeWorkDescription;
    @SerializedName("SubjectName")
    public String subjectName;
    /**
     * UpdateNumber is boxed, so it is null rather than 0 when absent.
     */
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
     * The className
     */
    public String getClassName() {
        return className;
    }

    /**
     *
     * @param className
     * The ClassName
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     *
     * @return
     * The sectionName
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     *
     * @param sectionName
     * The SectionName
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     *
     * @return
     * The homeWorkDate
     */
    public String getHomeWorkDate() {
        return homeWorkDate;
    }

    /**
     *
     * @param homeWorkDate
     * The HomeWorkDate
     */
    public void setHomeWorkDate(String homeWorkDate) {
        this.homeWorkDate = homeWorkDate;
    }

    /**
     *
     * @return
     * The homeWorkDescription
     */
    public String getHomeWorkDescription() {
        return homeWorkDescription;
    }

    /**
     *
     * @param homeWorkDescription
     * The HomeWorkDescription
     */
    public void setHomeWorkDescription(String homeWorkDescription) {
        this.homeWorkDescription = homeWorkDescription;
    }

    /**
     *
     * @return
     * The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     *
     * @param subjectName
     * The SubjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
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
