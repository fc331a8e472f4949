/*
 * Gathers a user's registration details as public fields with no accessors. These include one
 * ClassesAndSectionsInfo in ClassTeacherOf and a list of ClassSubjectsInfo in Teaches, both of
 * which are null until assigned.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import java.util.List;

public class UserRegistrationInfo {
    public String RegistrationID;
    public String SchoolKey;
    public String PIN;
    public String EmailID;
    public String PersonName;
    public String PERSONPICTURE;
    public String Department;
    public String PhoneMobileNumber;
    public String SecondaryNumber;
    public String ProfilePic;
    public ClassesAndSectionsInfo ClassTeacherOf;
    public String classdesc;
    public String rolls;
    public String sectiondesc;
    public List<ClassSubjectsInfo> Teaches;
}
