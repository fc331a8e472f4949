/*
 * Carries a single subject name as a public field, with no accessors.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class ClassSubjectsInfo {

    public String   SubjectName;

}
