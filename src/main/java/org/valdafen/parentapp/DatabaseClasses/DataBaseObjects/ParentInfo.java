/*
 * Plain holder of a parent's contact fields, all public Strings, with an empty constructor.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class ParentInfo {
    public String id;
    public String schoolkey;
    public String emailid;
    public String mobileno;
    public String secondno;

    public ParentInfo() {
    }
}
