/*
 * Models a JSON response with "detalle", "estatus", "message" and "msystem" values and an
 * "ASRetiro" array of ASRetiro objects, each field bound to its key by @SerializedName. Every
 * property has a getter, a setter and a with-method that assigns the field and returns this same
 * instance, so calls chain on one object.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosretirar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosretirar {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * The JSON key keeps its capital A while the field starts lowercase, so the annotation, not
     * the field name, sets the key. The list stays null when the key is absent.
     */
    @SerializedName("ASRetiro")
    @Expose
    private ArrayList<ASRetiro> aSRetiro = null;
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

    public Serviciosretirar withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by this object.
     */
    public ArrayList<ASRetiro> getASRetiro() {
        return aSRetiro;
    }

    public void setASRetiro(ArrayList<ASRetiro> aSRetiro) {
        this.aSRetiro = aSRetiro;
    }

    public Serviciosretirar withASRetiro(ArrayList<ASRetiro> aSRetiro) {
        this.aSRetiro = aSRetiro;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosretirar withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosretirar withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosretirar withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
