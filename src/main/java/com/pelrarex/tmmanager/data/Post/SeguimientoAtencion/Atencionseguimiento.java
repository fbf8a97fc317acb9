/*
 * Request body serialized by Gson, with four Integer ids (idseguimiento, idreserva, idusuario,
 * idempresas) and the string seguimientorespuesta. It carries data only. Every setter and with*
 * method assigns one field, and the with* forms return this so that a body can be built in one
 * expression.
 */
package com.pelrarex.tmmanager.data.Post.SeguimientoAtencion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Atencionseguimiento {

    /**
     * Unset ids stay null rather than 0, so Gson's default setup leaves their keys out of the JSON
     * instead of sending zero.
     */
    @SerializedName("idseguimiento")
    @Expose
    private Integer idseguimiento;
    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    @SerializedName("seguimientorespuesta")
    @Expose
    private String seguimientorespuesta;

    public Integer getIdseguimiento() {
        return idseguimiento;
    }

    public void setIdseguimiento(Integer idseguimiento) {
        this.idseguimiento = idseguimiento;
    }

    public Atencionseguimiento withIdseguimiento(Integer idseguimiento) {
        this.idseguimiento = idseguimiento;
        return this;
    }

    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    public Atencionseguimiento withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Atencionseguimiento withIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
        return this;
    }

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    public Atencionseguimiento withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public String getSeguimientorespuesta() {
        return seguimientorespuesta;
    }

    public void setSeguimientorespuesta(String seguimientorespuesta) {
        this.seguimientorespuesta = seguimientorespuesta;
    }

    /**
     * Example: new Atencionseguimiento().withIdreserva(5).withSeguimientorespuesta("ok") yields an
     * object with those two fields set and the other three ids null.
     */
    public Atencionseguimiento withSeguimientorespuesta(String seguimientorespuesta) {
        this.seguimientorespuesta = seguimientorespuesta;
        return this;
    }

}
