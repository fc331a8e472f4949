package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import c.b.c.b0.b_2;

/**
 * One weekly holiday rule. ClassIds is a single string and DayOfHoliday is free text, and neither
 * is parsed or validated here.
 */
public class WeeklyOffInfo {
    /**
     * This is a boxed Boolean, so it can be null as well as true or false; check for null before
     * using it in a condition.
     */
    @b_2("AllClasses")
    public Boolean allClasses;

    @b_2("ClassIds")
    public String classIds;

    @b_2("DayOfHoliday")
    public String dayOfHoliday;

    @b_2("Description")
    public String description;

    @b_2("ID")
    public Integer iD;

    /**
     * The field and its accessors are spelled updatid, so callers must match that spelling.
     */
    @b_2("Updatid")
    public Integer updatid;

    @b_2("UserId")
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
