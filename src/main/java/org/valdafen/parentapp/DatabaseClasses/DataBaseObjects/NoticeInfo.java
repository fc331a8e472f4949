package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import c.b.c.b0.b_2;

/**
 * One notice record. Here the user id and class id are Strings while the ID and update number are
 * Integers, unlike NoticeBoardInfo, so copying between the two classes needs conversion.
 */
public class NoticeInfo {
    @b_2("Classid")
    public String classid;

    /**
     * This is a boxed Boolean, so null means the value was never set, and unboxing a null to
     * boolean throws NullPointerException.
     */
    @b_2("CurrentVisibility")
    public Boolean currentVisibility;

    @b_2("ID")
    public Integer iD;

    @b_2("Notice")
    public String notice;

    @b_2("NoticeDate")
    public String noticeDate;

    @b_2("NoticeHeader")
    public String noticeHeader;

    @b_2("NoticeSubTitle")
    public String noticeSubTitle;

    /**
     * ShowFrom and ShowUpTo are raw strings. This class does no date parsing or range check, so a
     * start later than the end is stored as given.
     */
    @b_2("ShowFrom")
    public String showFrom;

    @b_2("ShowUpTo")
    public String showUpTo;

    /**
     * StudentRolls is one string, and this class never splits it into separate roll numbers.
     */
    @b_2("StudentRolls")
    public String studentRolls;

    @b_2("thumbNailImage")
    public String thumbNailImage;

    @b_2("UpdateNumber")
    public Integer updateNumber;

    @b_2("UserID")
    public String userID;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public Boolean getCurrentVisibility() {
        return currentVisibility;
    }

    public void setCurrentVisibility(Boolean currentVisibility) {
        this.currentVisibility = currentVisibility;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getNoticeHeader() {
        return noticeHeader;
    }

    public void setNoticeHeader(String noticeHeader) {
        this.noticeHeader = noticeHeader;
    }

    public String getNoticeSubTitle() {
        return noticeSubTitle;
    }

    public void setNoticeSubTitle(String noticeSubTitle) {
        this.noticeSubTitle = noticeSubTitle;
    }

    public String getShowFrom() {
        return showFrom;
    }

    public void setShowFrom(String showFrom) {
        this.showFrom = showFrom;
    }

    public String getShowUpTo() {
        return showUpTo;
    }

    public void setShowUpTo(String showUpTo) {
        this.showUpTo = showUpTo;
    }

    public String getStudentRolls() {
        return studentRolls;
    }

    public void setStudentRolls(String studentRolls) {
        this.studentRolls = studentRolls;
    }

    public String getThumbNailImage() {
        return thumbNailImage;
    }

    public void setThumbNailImage(String thumbNailImage) {
        this.thumbNailImage = thumbNailImage;
    }

    public Integer getUpdateNumber() {
        return updateNumber;
    }

    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
