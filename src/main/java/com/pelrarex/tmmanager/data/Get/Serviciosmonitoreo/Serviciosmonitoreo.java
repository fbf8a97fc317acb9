/*
 * Models the top-level JSON response that Gson turns into a tree of the nested types in this
 * package. There is one object per section key and a list under AMRuta, next to the status fields
 * estatus, message, msystem and detalle. Gson assigns each field by its @SerializedName key, which
 * for the nested sections is the capitalized class name, so those strings, not the Java field
 * names, must match the payload. Any section missing from the response stays null, and callers
 * must check it before reading into it. Every field has a getter, a void setter and a with-method
 * that returns this.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosmonitoreo {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("OMServicio")
    @Expose
    private OMServicio oMServicio;
    @SerializedName("OMSistema")
    @Expose
    private OMSistema oMSistema;
    @SerializedName("OMAsociado")
    @Expose
    private OMAsociado oMAsociado;
    @SerializedName("OMAuto")
    @Expose
    private OMAuto oMAuto;
    @SerializedName("OMLocalizacion")
    @Expose
    private OMLocalizacion oMLocalizacion;
    /**
     * The explicit null equals the default, so with no AMRuta key the getter returns null rather
     * than an empty list; check it before looping.
     */
    @SerializedName("AMRuta")
    @Expose
    private ArrayList<AMRutum> aMRuta = null;
    /**
     * This is a boxed Integer, so an absent estatus is null, and unboxing it throws
     * NullPointerException.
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

    public Serviciosmonitoreo withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    public OMServicio getOMServicio() {
        return oMServicio;
    }

    public void setOMServicio(OMServicio oMServicio) {
        this.oMServicio = oMServicio;
    }

    /**
     * Returns this, so calls such as withOMServicio(s).withEstatus(1) can be chained on one
     * response object.
     */
    public Serviciosmonitoreo withOMServicio(OMServicio oMServicio) {
        this.oMServicio = oMServicio;
        return this;
    }

    public OMSistema getOMSistema() {
        return oMSistema;
    }

    public void setOMSistema(OMSistema oMSistema) {
        this.oMSistema = oMSistema;
    }

    public Serviciosmonitoreo withOMSistema(OMSistema oMSistema) {
        this.oMSistema = oMSistema;
        return this;
    }

    public OMAsociado getOMAsociado() {
        return oMAsociado;
    }

    public void setOMAsociado(OMAsociado oMAsociado) {
        this.oMAsociado = oMAsociado;
    }

    public Serviciosmonitoreo withOMAsociado(OMAsociado oMAsociado) {
        this.oMAsociado = oMAsociado;
        return this;
    }

    public OMAuto getOMAuto() {
        return oMAuto;
    }

    public void setOMAuto(OMAuto oMAuto) {
        this.oMAuto = oMAuto;
    }

    public Serviciosmonitoreo withOMAuto(OMAuto oMAuto) {
        this.oMAuto = oMAuto;
        return this;
    }

    public OMLocalizacion getOMLocalizacion() {
        return oMLocalizacion;
    }

    public void setOMLocalizacion(OMLocalizacion oMLocalizacion) {
        this.oMLocalizacion = oMLocalizacion;
    }

    public Serviciosmonitoreo withOMLocalizacion(OMLocalizacion oMLocalizacion) {
        this.oMLocalizacion = oMLocalizacion;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object's contents.
     */
    public ArrayList<AMRutum> getAMRuta() {
        return aMRuta;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here too.
     */
    public void setAMRuta(ArrayList<AMRutum> aMRuta) {
        this.aMRuta = aMRuta;
    }

    public Serviciosmonitoreo withAMRuta(ArrayList<AMRutum> aMRuta) {
        this.aMRuta = aMRuta;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosmonitoreo withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosmonitoreo withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosmonitoreo withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
