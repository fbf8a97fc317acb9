/*
 * Top-level object that Gson fills from JSON. It carries a list of Aservicioacumulado entries
 * under the key Aservicioacumulado, plus the detalle, estatus, message and msystem fields that
 * Servicios and Serviciosasignacion also carry. Setters replace a field, and with-methods do the
 * same and return this so that calls can be chained.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosacumulado;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosacumulado {

    /**
     * Null until it is set or parsed, and still null if the JSON lacks the key. A JSON [] instead
     * yields an empty ArrayList, so callers must tell an absent list apart from an empty one.
     */
    @SerializedName("Aservicioacumulado")
    @Expose
    private ArrayList<Aservicioacumulado> aservicioacumulado = null;
    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * Null when the key is missing, so compare it with equals or check for null before unboxing it
     * to an int.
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

    public Serviciosacumulado withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * Hands out the stored list, not a copy. Changes made through it show up in later calls and in
     * any later serialization of this object.
     */
    public ArrayList<Aservicioacumulado> getAservicioacumulado() {
        return aservicioacumulado;
    }

    public void setAservicioacumulado(ArrayList<Aservicioacumulado> aservicioacumulado) {
        this.aservicioacumulado = aservicioacumulado;
    }

    public Serviciosacumulado withAservicioacumulado(ArrayList<Aservicioacumulado> aservicioacumulado) {
        this.aservicioacumulado = aservicioacumulado;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosacumulado withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosacumulado withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosacumulado withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
