/*
 * Gson target for one entry of the services map list. Each field is bound to the JSON key named in
 * its SerializedName. The types are boxed, so a key that is absent stays null instead of becoming
 * zero or false.
 */
package com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service marker of the "AMServicios" list: its position, tipasig ("1" with a mobile
 * assigned, "0" without) and categoriamovil (BASICO, REGULAR, VIP, ELITE, PREMIUN, MOTO or VAN).
 */
public class AMServicio {

    /**
     * An absent coordinate stays null. Unboxing it into a primitive double would throw
     * NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * The value is a String, so compare it with "1" or "0" as text; a numeric comparison would
     * never match.
     */
    @SerializedName("tipasig")
    @Expose
    private String tipasig;
    /**
     * Also a plain String, so the category must match exactly, including upper case, as listed
     * above.
     */
    @SerializedName("categoriamovil")
    @Expose
    private String categoriamovil;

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

    public String getTipasig() {
        return tipasig;
    }

    public void setTipasig(String tipasig) {
        this.tipasig = tipasig;
    }

    public String getCategoriamovil() {
        return categoriamovil;
    }

    public void setCategoriamovil(String categoriamovil) {
        this.categoriamovil = categoriamovil;
    }

}
