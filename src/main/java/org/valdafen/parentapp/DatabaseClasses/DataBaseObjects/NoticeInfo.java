/*
 * Describes one notice read from JSON through Gson, with each field bound to the key in its
 * @SerializedName and exposed through matching getter and setter pairs. The types are mixed: ID
 * and updateNumber are Integer, while classid and userID are String. Every field is a reference
 * type, so any key absent from the JSON leaves its field null, and code that compares ids or
 * unboxes numbers must handle that.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class NoticeInfo {
    @SerializedName("Classid")
    public String classid;

    /**
     * Boolean wrapper, so this has three states: true, false, and null when the key is missing.
     */
    @SerializedName("CurrentVisibility")
    public Boolean currentVisibility;

    @SerializedName("ID")
    public Integer iD;

    @SerializedName("Notice")
    public String notice;

    @SerializedName("NoticeDate")
    public String noticeDate;

    @SerializedName("NoticeHeader")
    public String noticeHeader;

    @SerializedName("NoticeSubTitle")
    public String noticeSubTitle;

    /**
     * showFrom and showUpTo are stored as the raw strings received. Nothing in this class parses
     * them or checks that one comes before the other.
     */
    @SerializedName("ShowFrom")
    public String showFrom;

    @SerializedName("ShowUpTo")
    public String showUpTo;

    /**
     * Kept as a single String rather than a list; any splitting into separate rolls happens
     * outside this class.
     */
    @SerializedName("StudentRolls")
    public String studentRolls;

    /**
     * This key starts with a lowercase letter, unlike the other keys here, and Gson matches it
     * exactly as written.
     */
    @SerializedName("thumbNailImage")
    public String thumbNailImage;

    @SerializedName("UpdateNumber")
    public Integer updateNumber;

    @SerializedName("UserID")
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
