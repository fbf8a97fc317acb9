/*
 * Models a JSON response with "detalle", "estatus", "message" and "msystem" values and one nested
 * "OSeguimiento" object, each mapped to its field through an @SerializedName key. Getters and
 * setters give plain access, and each with-method assigns its field and returns this, so several
 * can be chained on one instance.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosseguimiento;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Serviciosseguimiento {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * This is a single object, unlike the array in the Serviciosretirar response. The key's
     * capital O differs from the field name, and the field stays null if the key is absent.
     */
    @SerializedName("OSeguimiento")
    @Expose
    private OSeguimiento oSeguimiento;
    /**
     * Boxed, so a missing status reads back as null rather than 0.
     */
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

    public Serviciosseguimiento withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    public OSeguimiento getOSeguimiento() {
        return oSeguimiento;
    }

    public void setOSeguimiento(OSeguimiento oSeguimiento) {
        this.oSeguimiento = oSeguimiento;
    }

    public Serviciosseguimiento withOSeguimiento(OSeguimiento oSeguimiento) {
        this.oSeguimiento = oSeguimiento;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosseguimiento withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosseguimiento withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosseguimiento withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
