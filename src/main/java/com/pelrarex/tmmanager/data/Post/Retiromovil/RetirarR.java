/*
 * Reply object that Gson fills from JSON keys: the strings tandroid, tios and rtokenasocret, the
 * Integer condicion and restado, and the estatus, message and msystem fields that the other reply
 * types here also carry. Fields stay null for keys the JSON lacks, and the getters, setters and
 * with* chainers only read or write them.
 */
package com.pelrarex.tmmanager.data.Post.Retiromovil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetirarR {

    /**
     * Strings keep whatever text the server sends; nothing is parsed or checked here.
     */
    @SerializedName("tandroid")
    @Expose
    private String tandroid;
    @SerializedName("tios")
    @Expose
    private String tios;
    /**
     * Integer rather than int, so an absent or null key reads back as null; compare with equals or
     * null-check before unboxing.
     */
    @SerializedName("condicion")
    @Expose
    private Integer condicion;
    @SerializedName("rtokenasocret")
    @Expose
    private String rtokenasocret;
    @SerializedName("restado")
    @Expose
    private Integer restado;
    /**
     * Uses the same keys and types as the estatus, message and msystem fields of RegistroR,
     * ValidarR and AtencionseguimientoR.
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

    public String getTandroid() {
        return tandroid;
    }

    public void setTandroid(String tandroid) {
        this.tandroid = tandroid;
    }

    public RetirarR withTandroid(String tandroid) {
        this.tandroid = tandroid;
        return this;
    }

    public String getTios() {
        return tios;
    }

    public void setTios(String tios) {
        this.tios = tios;
    }

    public RetirarR withTios(String tios) {
        this.tios = tios;
        return this;
    }

    public Integer getCondicion() {
        return condicion;
    }

    public void setCondicion(Integer condicion) {
        this.condicion = condicion;
    }

    public RetirarR withCondicion(Integer condicion) {
        this.condicion = condicion;
        return this;
    }

    public String getRtokenasocret() {
        return rtokenasocret;
    }

    public void setRtokenasocret(String rtokenasocret) {
        this.rtokenasocret = rtokenasocret;
    }

    public RetirarR withRtokenasocret(String rtokenasocret) {
        this.rtokenasocret = rtokenasocret;
        return this;
    }

    public Integer getRestado() {
        return restado;
    }

    public void setRestado(Integer restado) {
        this.restado = restado;
    }

    public RetirarR withRestado(Integer restado) {
        this.restado = restado;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public RetirarR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RetirarR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    /**
     * Mutates this instance rather than copying it; the returned reference is the same object.
     */
    public RetirarR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
