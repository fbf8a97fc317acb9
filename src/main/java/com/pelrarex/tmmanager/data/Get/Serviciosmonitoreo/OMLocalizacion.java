/*
 * Maps a nested JSON object into a mix of boxed and primitive numbers plus one string. Each value
 * has a getter, a setter and a with-method that returns this for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMLocalizacion {

    /**
     * This is a boxed Double, so an absent or null velocidad stays null, and unboxing it to double
     * throws NullPointerException.
     */
    @SerializedName("velocidad")
    @Expose
    private Double velocidad;
    /**
     * This is a primitive float, like latasoc and latlong below. When the key is missing, Gson
     * leaves the default 0.0f, so a real zero cannot be told apart from no value.
     */
    @SerializedName("angulo")
    @Expose
    private float angulo;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it.
     */
    @SerializedName("fechor")
    @Expose
    private String fechor;
    @SerializedName("latasoc")
    @Expose
    private float latasoc;
    @SerializedName("latlong")
    @Expose
    private float latlong;

    public Double getVelocidad() {
        return velocidad;
    }

    public void setVelocidad(Double velocidad) {
        this.velocidad = velocidad;
    }

    public OMLocalizacion withVelocidad(Double velocidad) {
        this.velocidad = velocidad;
        return this;
    }

    public float getAngulo() {
        return angulo;
    }

    public void setAngulo(float angulo) {
        this.angulo = angulo;
    }

    public OMLocalizacion withAngulo(float angulo) {
        this.angulo = angulo;
        return this;
    }

    public String getFechor() {
        return fechor;
    }

    public void setFechor(String fechor) {
        this.fechor = fechor;
    }

    public OMLocalizacion withFechor(String fechor) {
        this.fechor = fechor;
        return this;
    }

    public float getLatasoc() {
        return latasoc;
    }

    public void setLatasoc(float latasoc) {
        this.latasoc = latasoc;
    }

    public OMLocalizacion withLatasoc(float latasoc) {
        this.latasoc = latasoc;
        return this;
    }

    public float getLatlong() {
        return latlong;
    }

    public void setLatlong(float latlong) {
        this.latlong = latlong;
    }

    public OMLocalizacion withLatlong(float latlong) {
        this.latlong = latlong;
        return this;
    }

}
