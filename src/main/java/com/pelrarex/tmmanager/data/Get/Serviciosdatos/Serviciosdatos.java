/*
 * Models a full JSON response with four top-level scalars (detalle, estatus, message, msystem),
 * three nested objects (OSDServicios, OSDAsociado, OSDAsuto) and three arrays (ASDPersonal,
 * ASDRuta, ASDRequisitos). Gson builds the whole tree in one pass, creating each nested object and
 * list element from its own class and matching keys through @SerializedName. Nothing here links
 * the parts: a caller reads estatus and message, then walks into the nested objects and lists,
 * checking each for null, since any absent key leaves its field unset. The with methods return
 * this, so an instance can be assembled by chaining.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosdatos {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;
    /**
     * A single nested object, not a list, so the JSON must hold an object under OSDServicios; an
     * array there makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("OSDServicios")
    @Expose
    private OSDServicios oSDServicios;
    @SerializedName("OSDAsociado")
    @Expose
    private OSDAsociado oSDAsociado;
    @SerializedName("OSDAsuto")
    @Expose
    private OSDAsuto oSDAsuto;
    /**
     * All three lists start null and stay null unless their key appears, so check before calling
     * size or iterating.
     */
    @SerializedName("ASDPersonal")
    @Expose
    private ArrayList<ASDPersonal> aSDPersonal = null;
    @SerializedName("ASDRuta")
    @Expose
    private ArrayList<ASDRutum> aSDRuta = null;
    @SerializedName("ASDRequisitos")
    @Expose
    private ArrayList<ASDRequisito> aSDRequisitos = null;

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Serviciosdatos withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    public OSDServicios getOSDServicios() {
        return oSDServicios;
    }

    public void setOSDServicios(OSDServicios oSDServicios) {
        this.oSDServicios = oSDServicios;
    }

    public Serviciosdatos withOSDServicios(OSDServicios oSDServicios) {
        this.oSDServicios = oSDServicios;
        return this;
    }

    public OSDAsociado getOSDAsociado() {
        return oSDAsociado;
    }

    public void setOSDAsociado(OSDAsociado oSDAsociado) {
        this.oSDAsociado = oSDAsociado;
    }

    public Serviciosdatos withOSDAsociado(OSDAsociado oSDAsociado) {
        this.oSDAsociado = oSDAsociado;
        return this;
    }

    public OSDAsuto getOSDAsuto() {
        return oSDAsuto;
    }

    public void setOSDAsuto(OSDAsuto oSDAsuto) {
        this.oSDAsuto = oSDAsuto;
    }

    public Serviciosdatos withOSDAsuto(OSDAsuto oSDAsuto) {
        this.oSDAsuto = oSDAsuto;
        return this;
    }

    public ArrayList<ASDPersonal> getASDPersonal() {
        return aSDPersonal;
    }

    public void setASDPersonal(ArrayList<ASDPersonal> aSDPersonal) {
        this.aSDPersonal = aSDPersonal;
    }

    public Serviciosdatos withASDPersonal(ArrayList<ASDPersonal> aSDPersonal) {
        this.aSDPersonal = aSDPersonal;
        return this;
    }

    public ArrayList<ASDRutum> getASDRuta() {
        return aSDRuta;
    }

    public void setASDRuta(ArrayList<ASDRutum> aSDRuta) {
        this.aSDRuta = aSDRuta;
    }

    public Serviciosdatos withASDRuta(ArrayList<ASDRutum> aSDRuta) {
        this.aSDRuta = aSDRuta;
        return this;
    }

    public ArrayList<ASDRequisito> getASDRequisitos() {
        return aSDRequisitos;
    }

    public void setASDRequisitos(ArrayList<ASDRequisito> aSDRequisitos) {
        this.aSDRequisitos = aSDRequisitos;
    }

    public Serviciosdatos withASDRequisitos(ArrayList<ASDRequisito> aSDRequisitos) {
        this.aSDRequisitos = aSDRequisitos;
        return this;
    }

    /**
     * Unboxing a null estatus to int throws NullPointerException, so test it for null before
     * comparing it with an int.
     */
    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosdatos withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosdatos withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosdatos withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
