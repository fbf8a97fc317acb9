/*
 * Models a JSON response with "detalle", "estatus", "message" and "msystem" values and one nested
 * "OVerifica" object, each bound to its field by @SerializedName. Every property has a getter, a
 * setter and a with-method that assigns the field and returns this for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosverifica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Serviciosverifica {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * The annotation supplies the capitalized key "OVerifica", which the field name alone would
     * not match. If the key is missing the field stays null, so callers of getOVerifica must check
     * for null before reading its ids.
     */
    @SerializedName("OVerifica")
    @Expose
    private OVerifica oVerifica;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Serviciosverifica withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    public OVerifica getOVerifica() {
        return oVerifica;
    }

    public void setOVerifica(OVerifica oVerifica) {
        this.oVerifica = oVerifica;
    }

    /**
     * Changes this object in place rather than returning a new one.
     */
    public Serviciosverifica withOVerifica(OVerifica oVerifica) {
        this.oVerifica = oVerifica;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosverifica withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosverifica withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosverifica withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
