/*
 * Models a JSON object with six Integer ids ("idempresas", "idreserva", "idasociado", "idauto",
 * "idpropietario", "idusuario") and two String values ("movil", "distancia"), each bound to its
 * key by @SerializedName. An object can be filled with setters or with chained with-methods, which
 * assign a field and return this same instance, as in new
 * Asignacion().withIdreserva(5).withIdauto(9).
 */
package com.pelrarex.tmmanager.data.Post.AsignacionServicio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asignacion {

    /**
     * The ids are boxed Integers, so a field that is never set stays null. Gson's default
     * serialization leaves a null field out of the JSON rather than writing 0.
     */
    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    @SerializedName("idasociado")
    @Expose
    private Integer idasociado;
    @SerializedName("idauto")
    @Expose
    private Integer idauto;
    @SerializedName("idpropietario")
    @Expose
    private Integer idpropietario;
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    /**
     * This is a String, so Gson writes it quoted and does no numeric checking.
     */
    @SerializedName("movil")
    @Expose
    private String movil;
    /**
     * This is kept as a String rather than a number, so Gson writes it as a JSON string and does
     * no numeric conversion.
     */
    @SerializedName("distancia")
    @Expose
    private String distancia;

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    /**
     * Assigns the field and returns this, so with-calls can be chained. The whole chain shares one
     * object, so reusing it for another request keeps the earlier values.
     */
    public Asignacion withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    public Asignacion withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public Integer getIdasociado() {
        return idasociado;
    }

    public void setIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
    }

    public Asignacion withIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
        return this;
    }

    public Integer getIdauto() {
        return idauto;
    }

    public void setIdauto(Integer idauto) {
        this.idauto = idauto;
    }

    public Asignacion withIdauto(Integer idauto) {
        this.idauto = idauto;
        return this;
    }

    public Integer getIdpropietario() {
        return idpropietario;
    }

    public void setIdpropietario(Integer idpropietario) {
        this.idpropietario = idpropietario;
    }

    public Asignacion withIdpropietario(Integer idpropietario) {
        this.idpropietario = idpropietario;
        return this;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Asignacion withIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public Asignacion withMovil(String movil) {
        this.movil = movil;
        return this;
    }

    public String getDistancia() {
        return distancia;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public Asignacion withDistancia(String distancia) {
        this.distancia = distancia;
        return this;
    }

}
