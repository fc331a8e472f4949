package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

//This class is used to parse the retrieved data
public class ClassesAndSectionsInfo {

    /**
     * Each key must match the server JSON exactly, including case, and a missing key leaves its
     * field null.
     */
    @SerializedName("ID")
    public Integer iD;
    @SerializedName("ClassName")
    public String className;
    @SerializedName("SectionName")
    public String sectionName;
    /**
     * IsDisabled is boxed, so a record without that key gives null rather than false; check before
     * unboxing.
     */
    @SerializedName("IsDisabled")
    public Boolean isDisabled;
    /**
     * UpdateNumber is boxed as well and is null when absent.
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

}
