/*
 * Holds four values (absenta, presenta, a date string and a class id) that Gson fills through
 * @SerializedName from the lowercase JSON keys of the same names. The getters and setters only
 * read and write those public fields with no checks, so a key missing from the input leaves its
 * field null.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class AttendanceResult {

    /**
     * The JSON key must match this lowercase string exactly; Gson matches names case-sensitively,
     * so "Absenta" would not fill this field.
     */
    @SerializedName("absenta")
    public Integer absenta;
    @SerializedName("presenta")
    public Integer presenta;
    @SerializedName("dateofattendance")
    public String dateofattendance;
    @SerializedName("classid")
    public Integer classid;

    /**
     *
     * @return
     *     The absenta
     */
    public Integer getAbsenta() {
        return absenta;
    }

    /**
     *
     * @param absenta
     *     The absenta
     */
    public void setAbsenta(Integer absenta) {
        this.absenta = absenta;
    }

    /**
     *
     * @return
     *     The presenta
     */
    public Integer getPresenta() {
        return presenta;
    }

    /**
     *
     * @param presenta
     *     The presenta
     */
    public void setPresenta(Integer presenta) {
        this.presenta = presenta;
    }

    /**
     *
     * @return
     *     The dateofattendance
     */
    public String getDateofattendance() {
        return dateofattendance;
    }

    /**
     *
     * @param dateofattendance
     *     The dateofattendance
     */
    public void setDateofattendance(String dateofattendance) {
        this.dateofattendance = dateofattendance;
    }

    /**
     *
     * @return
     *     The classid
     */
    public Integer getClassid() {
        return classid;
    }

    /**
     *
     * @param classid
     *     The classid
     */
    public void setClassid(Integer classid) {
        this.classid = classid;
    }

}
