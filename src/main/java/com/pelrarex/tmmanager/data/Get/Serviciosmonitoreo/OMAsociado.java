/*
 * Holds one nested JSON object from a Gson-parsed response as four string fields. Each field is
 * bound to its JSON key by @SerializedName, so a Java field can be renamed only if the annotation
 * string still matches the payload. Every field has a getter, a void setter and a with-method that
 * assigns the value and returns this, so several values can be set in one chained expression.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMAsociado {

    /**
     * A key missing from the JSON leaves its field null, and the getters return it as is with no
     * default.
     */
    @SerializedName("imaasoc")
    @Expose
    private String imaasoc;
    @SerializedName("datasociado")
    @Expose
    private String datasociado;
    @SerializedName("telefonop")
    @Expose
    private String telefonop;
    @SerializedName("telefonos")
    @Expose
    private String telefonos;

    public String getImaasoc() {
        return imaasoc;
    }

    public void setImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
    }

    public OMAsociado withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

    public String getDatasociado() {
        return datasociado;
    }

    public void setDatasociado(String datasociado) {
        this.datasociado = datasociado;
    }

    public OMAsociado withDatasociado(String datasociado) {
        this.datasociado = datasociado;
        return this;
    }

    public String getTelefonop() {
        return telefonop;
    }

    public void setTelefonop(String telefonop) {
        this.telefonop = telefonop;
    }

    public OMAsociado withTelefonop(String telefonop) {
        this.telefonop = telefonop;
        return this;
    }

    public String getTelefonos() {
        return telefonos;
    }

    public void setTelefonos(String telefonos) {
        this.telefonos = telefonos;
    }

    public OMAsociado withTelefonos(String telefonos) {
        this.telefonos = telefonos;
        return this;
    }

}
