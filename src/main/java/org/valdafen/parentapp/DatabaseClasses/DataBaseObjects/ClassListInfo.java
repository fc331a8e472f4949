/*
 * Holds one list row as plain fields: a title, a subtitle, a name, three extended strings, an
 * Integer id and a selected flag. Each accessor pair reads or writes one field directly with no
 * validation. The class carries no @SerializedName annotations, so any Gson mapping would use the
 * field names exactly as written.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class ClassListInfo {

    public String field_title;
    public String field_extended_3;
    public String field_extended_4;
    public String field_extended_5;
    public String field_name;
    public String field_sub_title;
    /**
     * This field is an Integer, so get_field_ID returns null until it is set, and unboxing that
     * null into an int would throw.
     */
    public Integer field_id;
    /**
     * This field is a primitive boolean, so a new instance starts unselected (false).
     */
    public boolean field_selected;

    //Set of get methods
    public String get_field_title() {
        return field_title;
    }
    public void set_field_title(String field_title) {
        this.field_title = field_title;
    }
    public String get_field_name() {
        return field_name;
    }
    public void set_field_name(String field_name) {
        this.field_name = field_name;
    }
    /**
     * The accessor names spell ID in capitals while the field itself is field_id.
     */
    public Integer get_field_ID() {
        return field_id;
    }
    public void set_field_ID(Integer field_id) {
        this.field_id = field_id;
    }
    public String get_field_sub_title() {
        return field_sub_title;
    }
    public void set_field_sub_title(String field_sub_title) {
        this.field_sub_title = field_sub_title;
    }
    public String get_field_extended_3() {
        return field_extended_3;
    }
    public void set_field_extended_3(String field_extended_3) {
        this.field_extended_3 = field_extended_3;
    }
    public String get_field_extended_4() {
        return field_extended_4;
    }
    public void set_field_extended_4(String field_extended_4) {
        this.field_extended_4 = field_extended_4;
    }

    public String get_field_extended_5() {
        return field_extended_5;
    }
    public void set_field_extended_5(String field_extended_5) {
        this.field_extended_5 = field_extended_5;
    }
    public boolean get_field_selected() {
        return field_selected;
    }
    public void set_field_selected(boolean field_selected) {
        this.field_selected = field_selected;
    }



}
