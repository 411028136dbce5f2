/*
 * Vehicle image entry, either filled by Gson from JSON or built with the constructor, holding a
 * url, an id, a primary flag, a numeric type and a silhouette flag. After creation the url can be
 * replaced, the id cleared to null and the silhouette flag cleared to false. isPrimary and type
 * have no getters and appear only in toString.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleImageItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("is_primary")
    @Expose
    private boolean isPrimary;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("is_silhouette")
    @Expose
    private boolean silhouette;

    /**
     * Takes the url before the id, the reverse of the field order, so callers must pass them in
     * this order; the arguments are assigned without checks.
     */
    public VehicleImageItem(String imageUrl, String id, boolean isPrimary,
                            int type, boolean isSilhouette){

        this.imageUrl = imageUrl;
        this.id = id;
        this.isPrimary = isPrimary;
        this.type = type;
        this.silhouette = isSilhouette;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() { return imageUrl; }

    /** The image's url under the name the vehicle list reads (the same value as getImageUrl). */
    public String getUrl() { return imageUrl; }

    /** True when the item carries no image url. */
    public boolean isEmpty() { return imageUrl == null || imageUrl.isEmpty(); }

    public boolean isSilhouette() { return silhouette; }

    /**
     * Clears the id to null.
     */
    public void clearId() {this.id = null; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void clearSilhouette() { this.silhouette = false; }

    @Override
    public String toString() {
        return "VehicleImageItem{" +
                "imageUrl='" + imageUrl + '\'' +
                ", id='" + id + '\'' +
                ", isPrimary=" + isPrimary +
                ", type=" + type +
                ", silhouette=" + silhouette +
                '}';
    }
}
