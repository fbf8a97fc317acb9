/*
 * Holds one JSON object that Gson parses: an estatus code, the text fields detalle, message and
 * msystem, nested OAgente and OSistema objects, and three lists of AServicio, ACancelacion and
 * AAnulacion entries. Each @SerializedName gives the exact JSON key Gson binds to. For the nested
 * objects and lists that key starts with a capital letter, unlike the Java field name, so the key
 * string, not the field name, decides what is read. Every field has a getter, a setter and a
 * with-method that assigns the value and returns this, so several can be chained in one
 * expression. No method checks or copies what it receives.
 */
package com.pelrarex.tmmanager.data.Get.Servicios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Servicios {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("OAgente")
    @Expose
    private OAgente oAgente;
    /**
     * The three list fields start as null and stay null when their key is missing from the JSON. A
     * JSON [] gives an empty ArrayList instead, so callers must check for null before iterating.
     */
    @SerializedName("AServicios")
    @Expose
    private ArrayList<AServicio> aServicios = null;
    @SerializedName("OSistema")
    @Expose
    private OSistema oSistema;
    @SerializedName("ACancelacion")
    @Expose
    private ArrayList<ACancelacion> aCancelacion = null;
    @SerializedName("AAnulacion")
    @Expose
    private ArrayList<AAnulacion> aAnulacion = null;
    /**
     * This is a boxed Integer, so it is null when the key is absent or holds JSON null. Unboxing
     * it into an int then throws NullPointerException.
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

    public Servicios withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    public OAgente getOAgente() {
        return oAgente;
    }

    public void setOAgente(OAgente oAgente) {
        this.oAgente = oAgente;
    }

    public Servicios withOAgente(OAgente oAgente) {
        this.oAgente = oAgente;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public ArrayList<AServicio> getAServicios() {
        return aServicios;
    }

    public void setAServicios(ArrayList<AServicio> aServicios) {
        this.aServicios = aServicios;
    }

    public Servicios withAServicios(ArrayList<AServicio> aServicios) {
        this.aServicios = aServicios;
        return this;
    }

    public OSistema getOSistema() {
        return oSistema;
    }

    public void setOSistema(OSistema oSistema) {
        this.oSistema = oSistema;
    }

    public Servicios withOSistema(OSistema oSistema) {
        this.oSistema = oSistema;
        return this;
    }

    public ArrayList<ACancelacion> getACancelacion() {
        return aCancelacion;
    }

    public void setACancelacion(ArrayList<ACancelacion> aCancelacion) {
        this.aCancelacion = aCancelacion;
    }

    public Servicios withACancelacion(ArrayList<ACancelacion> aCancelacion) {
        this.aCancelacion = aCancelacion;
        return this;
    }

    public ArrayList<AAnulacion> getAAnulacion() {
        return aAnulacion;
    }

    public void setAAnulacion(ArrayList<AAnulacion> aAnulacion) {
        this.aAnulacion = aAnulacion;
    }

    public Servicios withAAnulacion(ArrayList<AAnulacion> aAnulacion) {
        this.aAnulacion = aAnulacion;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Servicios withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Servicios withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Servicios withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
