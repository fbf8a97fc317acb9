/*
 * Request body that Gson serializes under the annotated keys: three Integer ids (idempresas,
 * idreserva, idusuario) and two strings (motivo, observaciones). Callers fill it with setters, or
 * by chaining the with* methods, before passing it to a request call. The with* methods change
 * this object and return it.
 */
package com.pelrarex.tmmanager.data.Post.Retiromovil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Retirar {

    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    /**
     * Left null when unset; whether Gson then writes the key depends on its serializeNulls
     * setting, which by default omits null fields.
     */
    @SerializedName("motivo")
    @Expose
    private String motivo;
    @SerializedName("observaciones")
    @Expose
    private String observaciones;

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    public Retirar withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    public Retirar withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Retirar withIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
        return this;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public Retirar withMotivo(String motivo) {
        this.motivo = motivo;
        return this;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public Retirar withObservaciones(String observaciones) {
        this.observaciones = observaciones;
        return this;
    }

}
