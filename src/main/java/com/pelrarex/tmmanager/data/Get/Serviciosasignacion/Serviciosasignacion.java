/*
 * Top-level object that Gson fills from JSON. It carries a list of ASAsignacion entries under the
 * key ASAsignacion, alongside the detalle, estatus, message and msystem fields. Each field has a
 * getter, a setter and a with-method that returns this for chaining, and none of them check or
 * copy values.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosasignacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosasignacion {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * Gson binds this list by the annotation key, not by the field name aSAsignacion or by its
     * getter. The field can be renamed without affecting parsing, but changing the key string
     * stops the list from being read, leaving it null.
     */
    @SerializedName("ASAsignacion")
    @Expose
    private ArrayList<ASAsignacion> aSAsignacion = null;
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

    public Serviciosasignacion withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * Returns the list held by this object, so changes made through it persist. The result is null
     * when the JSON had no ASAsignacion key.
     */
    public ArrayList<ASAsignacion> getASAsignacion() {
        return aSAsignacion;
    }

    public void setASAsignacion(ArrayList<ASAsignacion> aSAsignacion) {
        this.aSAsignacion = aSAsignacion;
    }

    public Serviciosasignacion withASAsignacion(ArrayList<ASAsignacion> aSAsignacion) {
        this.aSAsignacion = aSAsignacion;
        return this;
    }

    /**
     * May be null if the key was absent, so check it before unboxing to an int.
     */
    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosasignacion withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosasignacion withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosasignacion withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
