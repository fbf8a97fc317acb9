/*
 * Gson target for the company point of the monitoring reply. Both coordinates are boxed Doubles
 * and stay null when their key is absent.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company's position under key "OMSistema" of Serviciosmonitoreo; the map centres on it when
 * the reservation is not in state 12.
 */
public class OMSistema {

    /**
     * A Double, unlike the Float of OSistema, so the camera target equals the sent point exactly.
     * MapasTest compares it without any tolerance.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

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
