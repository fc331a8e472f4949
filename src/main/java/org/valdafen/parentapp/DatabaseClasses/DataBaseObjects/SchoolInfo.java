/*
 * Three public String fields describing one school, created through the empty constructor.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class SchoolInfo {
    public String schoolKey;
    public String schoolName;
    public String schoolAddress;

    public SchoolInfo() {
    }
}
