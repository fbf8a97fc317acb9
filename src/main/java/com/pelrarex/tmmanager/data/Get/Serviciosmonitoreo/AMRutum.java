/*
 * Gson target for one point of the monitoring route. The list is used in the order received, and
 * item decides which numbered marker the point gets.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One route point of the "AMRuta" list: item (1..10 picks the marker) and its coordinates.
 * The first element is the destination the route and distance are computed to.
 */
public class AMRutum {

    /**
     * Boxed Integer, so a point sent without an item arrives as null instead of 0.
     */
    @SerializedName("item")
    @Expose
    private Integer item;
    /**
     * Double keeps the full precision the backend sends. MapasTest compares route positions to
     * within 1e-5.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
