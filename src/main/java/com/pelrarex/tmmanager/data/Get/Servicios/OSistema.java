/*
 * Gson target for the company point in the Servicios reply. Both coordinates are boxed Floats and
 * are null when their key is missing.
 */
package com.pelrarex.tmmanager.data.Get.Servicios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company's own position under key "OSistema" of Servicios. Float, because MenuActivity
 * stores both values with putFloat.
 */
public class OSistema {

    @SerializedName("latitude")
    @Expose
    private Float latitude;
    @SerializedName("longitude")
    @Expose
    private Float longitude;

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

}
