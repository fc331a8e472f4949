/*
 * Pairs a name with a value; the only constructor sets both, and the fields stay public.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class ServiceParameters {
    public String paraName;
    public String paraValue;

    public ServiceParameters(String paraName, String paraValue) {
        this.paraName = paraName;
        this.paraValue = paraValue;
    }
}
