/*
 * Holds the single OSDAsociado object nested in a Serviciosdatos response: four strings that Gson
 * reads from the keys imaasoc, datasociado, telefonop and telefonos. A key missing from the JSON
 * leaves its field null, and a JSON null does the same. The setters and with methods differ only
 * in that the with form returns this, so assignments chain.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OSDAsociado {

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

    public OSDAsociado withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

    public String getDatasociado() {
        return datasociado;
    }

    public void setDatasociado(String datasociado) {
        this.datasociado = datasociado;
    }

    public OSDAsociado withDatasociado(String datasociado) {
        this.datasociado = datasociado;
        return this;
    }

    public String getTelefonop() {
        return telefonop;
    }

    public void setTelefonop(String telefonop) {
        this.telefonop = telefonop;
    }

    public OSDAsociado withTelefonop(String telefonop) {
        this.telefonop = telefonop;
        return this;
    }

    public String getTelefonos() {
        return telefonos;
    }

    public void setTelefonos(String telefonos) {
        this.telefonos = telefonos;
    }

    /**
     * Writes the field bound to the key telefonos, not telefonop; the two names differ only in
     * their last letter.
     */
    public OSDAsociado withTelefonos(String telefonos) {
        this.telefonos = telefonos;
        return this;
    }

}
