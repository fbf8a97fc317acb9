/*
 * Gson serializes this bean as the JSON request body, writing each field under its SerializedName
 * key. Gson skips null fields by default, so an unset field is left out of the body instead of
 * being sent as null. Every value is a String, including the OS version, so a caller must convert
 * numbers to text before calling a setter.
 */
package com.pelrarex.tmmanager.data.Post.Registro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST api/AppManager/Registro: the licence code typed by the user and the device's
 * id, brand, type, OS version and model. The reply is RegistroR.
 */
public class Registro {

    /**
     * The code exactly as the user typed it. This class does no trimming or case change.
     */
    @SerializedName("licencia")
    @Expose
    private String licencia;
    /**
     * The device id sent with the licence. Its format is whatever the caller provides.
     */
    @SerializedName("idequipo")
    @Expose
    private String idequipo;
    @SerializedName("marca")
    @Expose
    private String marca;
    @SerializedName("tipo")
    @Expose
    private String tipo;
    /**
     * A String, so an SDK number must be turned into text before it is set.
     */
    @SerializedName("versionso")
    @Expose
    private String versionso;
    @SerializedName("modelo")
    @Expose
    private String modelo;

    public String getLicencia() {
        return licencia;
    }

    public void setLicencia(String licencia) {
        this.licencia = licencia;
    }

    public String getIdequipo() {
        return idequipo;
    }

    public void setIdequipo(String idequipo) {
        this.idequipo = idequipo;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getVersionso() {
        return versionso;
    }

    public void setVersionso(String versionso) {
        this.versionso = versionso;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

}
