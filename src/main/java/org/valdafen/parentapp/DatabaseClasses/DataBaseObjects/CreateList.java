/*
 * Holds the text and id that one list row shows: SelectStudent fills the title, subtitle and id
 * from student rows, and its adapter binds them to three TextViews. The location and name fields
 * are also stored, but SelectStudent's loadStudents sets neither, so they stay null there.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

//This class is used to display the items in the list
public class CreateList {

    public String  image_title;
    public String  image_sub_title;
    public String  image_location;
    public String  image_name;
    /**
     * This Integer id is what SelectStudent passes on as the tapped student's id.
     */
    public Integer image_id;

    //Set of get methods
    public String getImage_title() {
        return image_title;
    }
    public void setImage_title(String image_title) {
        this.image_title = image_title;
    }
    public String getImage_name() {
        return image_name;
    }
    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
    public Integer getImage_ID() {
        return image_id;
    }
    public void setImage_ID(Integer image_id) {
        this.image_id = image_id;
    }
    public String getimage_sub_title() {
        return image_sub_title;
    }
    public void setimage_sub_title(String image_sub_title) {
        this.image_sub_title = image_sub_title;
    }
    public String getImage_location() {
        return image_location;
    }
    public void setImage_Location(String image_location) {
        this.image_location = image_location;
    }


}
