/*
 * Holds five values that Gson maps to and from a JSON object keyed idempresas, idreserva,
 * idusuario, cancelacion and observaciones. Each field has a plain getter and setter, plus a with
 * method that assigns the same field and returns this, so several values can be set in one chained
 * expression. Nothing is validated or defaulted: a field stays null until it is set or read from
 * JSON.
 */
package com.pelrarex.tmmanager.data.Post.CancelarServicio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cancelar{

    /**
     * The three ids are boxed Integers, so a key absent from the JSON leaves null, and unboxing
     * that getter result into an int throws NullPointerException.
     */
    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    @SerializedName("cancelacion")
    @Expose
    private String cancelacion;
    @SerializedName("observaciones")
    @Expose
    private String observaciones;

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    public Cancelar withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    public Cancelar withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Cancelar withIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
        return this;
    }

    public String getCancelacion() {
        return cancelacion;
    }

    public void setCancelacion(String cancelacion) {
        this.cancelacion = cancelacion;
    }

    public Cancelar withCancelacion(String cancelacion) {
        this.cancelacion = cancelacion;
        return this;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public Cancelar withObservaciones(String observaciones) {
        this.observaciones = observaciones;
        return this;
    }

}
