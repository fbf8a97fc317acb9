/*
 * Maps one element of the AMComunidad array to four fields, using the same getter, setter and
 * chainable with method pattern as the other models.
 */
package com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMComunidad {


    /**
     * This is a Double, so an absent latasoc key yields null, and unboxing that value throws.
     */
    @SerializedName("latasoc")
    @Expose
    private Double latasoc;
    @SerializedName("latlong")
    @Expose
    private Double latlong;
    /**
     * Unlike the boxed Double fields, this primitive float cannot be null. A missing angulo key
     * leaves it at 0.0f, so a sent zero and an absent value look the same.
     */
    @SerializedName("angulo")
    @Expose
    private float angulo;
    @SerializedName("movil")
    @Expose
    private String movil;

    public Double getLatasoc() {
        return latasoc;
    }

    public void setLatasoc(Double latasoc) {
        this.latasoc = latasoc;
    }

    public AMComunidad withLatasoc(Double latasoc) {
        this.latasoc = latasoc;
        return this;
    }

    public Double getLatlong() {
        return latlong;
    }

    public void setLatlong(Double latlong) {
        this.latlong = latlong;
    }

    public AMComunidad withLatlong(Double latlong) {
        this.latlong = latlong;
        return this;
    }

    public float getAngulo() {
        return angulo;
    }

    public void setAngulo(float angulo) {
        this.angulo = angulo;
    }

    public AMComunidad withAngulo(float angulo) {
        this.angulo = angulo;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public AMComunidad withMovil(String movil) {
        this.movil = movil;
        return this;
    }

}
