/*
 * Carries one notice-board entry as public String fields with no accessors or annotations, so
 * dates, flags such as ForAll and IsVisible, and counts all stay as unparsed text.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class NoticeBoardInfo {
    public String id;
    public String NoticeTitle;
    public String NoticeSubTitle;
    public String thumbnail;
    public String UpdateNumber;
    public String Userid;
    public String RollNumbers;
    public String NoticeCreatedOn;
    public String ForAll;
    public String IsVisible;
    public String NoticeExpiresOn;
    public String NoticeStartsOn;
    public String Standard;
    public String Section;
    public String NoticeDescription;
}
