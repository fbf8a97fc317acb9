/*
 * Models the top-level JSON response whose ASProceso array Gson maps into a list of ASProceso
 * entries, next to the status fields estatus, message, msystem and detalle. Each field is filled
 * from the key named in @SerializedName and has a getter, a void setter and a with-method that
 * returns this for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosprocesos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosprocesos {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * Left null when the ASProceso key is absent, so callers must check it before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("ASProceso")
    @Expose
    private ArrayList<ASProceso> aSProceso = null;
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

    public Serviciosprocesos withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * Hands out the stored list itself, not a copy, so changes made through it alter this
     * response.
     */
    public ArrayList<ASProceso> getASProceso() {
        return aSProceso;
    }

    public void setASProceso(ArrayList<ASProceso> aSProceso) {
        this.aSProceso = aSProceso;
    }

    public Serviciosprocesos withASProceso(ArrayList<ASProceso> aSProceso) {
        this.aSProceso = aSProceso;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosprocesos withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosprocesos withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosprocesos withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
