/*
 * Holds idreserva, idusuario, idempresas and mensaje for Gson under those JSON keys, each with a
 * getter, a setter and a with method. The with methods change the same object and return it, so
 * chaining several of them fills one instance rather than creating copies.
 */
package com.pelrarex.tmmanager.data.Post.Mensaje;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mensaje{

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
     * mensaje is free text; Gson escapes quotes and control characters when writing it, so callers
     * pass the raw text without escaping it themselves.
     */
    @SerializedName("mensaje")
    @Expose
    private String mensaje;

    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    public Mensaje withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Mensaje withIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
        return this;
    }

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    public Mensaje withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public Mensaje withMensaje(String mensaje) {
        this.mensaje = mensaje;
        return this;
    }

}
