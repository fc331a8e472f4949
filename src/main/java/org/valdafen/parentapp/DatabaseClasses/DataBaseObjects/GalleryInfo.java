package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

import com.google.gson.annotations.SerializedName;

public class GalleryInfo {

    /**
     * With no SerializedName, Gson maps this field only from a JSON key spelled exactly "ClassID".
     */
    public Integer  ClassID;
    @SerializedName("ServerID")
    public Integer serverID;
    @SerializedName("GalleryTitle")
    public String  galleryTitle;
    @SerializedName("ImageName")
    public String  imageName;
    /**
     * The image data is kept as the text received; nothing here decodes it.
     */
    @SerializedName("ImageData")
    public String  imageData;
    /**
     * The expiry stays as a raw string; nothing here compares it with the current date.
     */
    @SerializedName("GalleryExpiresOn")
    public String  galleryExpiresOn;
    @SerializedName("UpdateNumber")
    public Integer updateNumber;

    /**
     *
     * @return
     * The serverID
     */
    public Integer getServerID() {
        return serverID;
    }

    /**
     *
     * @param serverID
     * The ServerID
     */
    public void setServerID(Integer serverID) {
        this.serverID = serverID;
    }

    /**
     *
     * @return
     * The galleryTitle
     */
    public String getGalleryTitle() {
        return galleryTitle;
    }

    /**
     *
     * @param galleryTitle
     * The GalleryTitle
     */
    public void setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
    }

    /**
     *
     * @return
     * The imageName
     */
    public String getImageName() {
        return imageName;
    }

    /**
     *
     * @param imageName
     * The ImageName
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     *
     * @return
     * The imageData
     */
    public String getImageData() {
        return imageData;
    }

    /**
     *
     * @param imageData
     * The ImageData
     */
    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    /**
     *
     * @return
     * The galleryExpiresOn
     */
    public String getGalleryExpiresOn() {
        return galleryExpiresOn;
    }

    /**
     *
     * @param galleryExpiresOn
     * The GalleryExpiresOn
     */
    public void setGalleryExpiresOn(String galleryExpiresOn) {
        this.galleryExpiresOn = galleryExpiresOn;
    }

    /**
     *
     * @return
     * The updateNumber
     */
    public Integer getUpdateNumber() {
        return updateNumber;
    }

    /**
     *
     * @param updateNumber
     * The UpdateNumber
     */
    public void setUpdateNumber(Integer updateNumber) {
        this.updateNumber = updateNumber;
    }
    /**
     *
     * @return
     * The ClassID
     */
    public Integer getClassID() {
        // Null when the record held no ClassID and setClassID was never called.
        return ClassID;
    }
    /**
     *
     * @param classID
     * The classID
     */
    public void setClassID(int classID) {
        // The setter takes a primitive int, so it can never store null, and passing a null Integer
        // throws on unboxing.
        this.ClassID = classID;
    }
}
