/*
 * Holds idreserva, idusuario, idempresas, nvale and observaciones for Gson under the same JSON key
 * names. Each value has a getter, a setter and a with method that assigns it and returns this, so
 * an instance can be built in one expression, for example new
 * Estado().withIdreserva(5).withIdusuario(2).
 */
package com.pelrarex.tmmanager.data.Post.EstadoServicio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estado{

    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    /**
     * nvale is held as a String, so Gson keeps its text as given instead of converting it to a
     * number.
     */
    @SerializedName("nvale")
    @Expose
    private String nvale;
    @SerializedName("observaciones")
    @Expose
    private String observaciones;

    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    public Estado withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Estado withIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
        return this;
    }

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    public Estado withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public String getNvale() {
        return nvale;
    }

    public void setNvale(String nvale) {
        this.nvale = nvale;
    }

    public Estado withNvale(String nvale) {
        this.nvale = nvale;
        return this;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    /**
     * With Gson's default settings, fields left null, such as an unset observaciones, are left out
     * of the serialized JSON rather than written as null.
     */
    public Estado withObservaciones(String observaciones) {
        this.observaciones = observaciones;
        return this;
    }

}
