/*
 * Holds one element of the ASDPersonal array inside a Serviciosdatos response: an item number and
 * four strings, each bound to the JSON key named in its @SerializedName. Gson creates the object
 * and writes the private fields directly, so the setters and with methods serve only code that
 * builds or edits instances by hand. Each with method assigns its field and returns this, which
 * lets several assignments chain on one object.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASDPersonal {

    @SerializedName("item")
    @Expose
    private Integer item;
    @SerializedName("fotourl")
    @Expose
    private String fotourl;
    @SerializedName("datusuario")
    @Expose
    private String datusuario;
    @SerializedName("telefonoprincipal")
    @Expose
    private String telefonoprincipal;
    @SerializedName("telefonosecundario")
    @Expose
    private String telefonosecundario;

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public ASDPersonal withItem(Integer item) {
        this.item = item;
        return this;
    }

    public String getFotourl() {
        return fotourl;
    }

    public void setFotourl(String fotourl) {
        this.fotourl = fotourl;
    }

    public ASDPersonal withFotourl(String fotourl) {
        this.fotourl = fotourl;
        return this;
    }

    public String getDatusuario() {
        return datusuario;
    }

    public void setDatusuario(String datusuario) {
        this.datusuario = datusuario;
    }

    public ASDPersonal withDatusuario(String datusuario) {
        this.datusuario = datusuario;
        return this;
    }

    public String getTelefonoprincipal() {
        return telefonoprincipal;
    }

    public void setTelefonoprincipal(String telefonoprincipal) {
        this.telefonoprincipal = telefonoprincipal;
    }

    public ASDPersonal withTelefonoprincipal(String telefonoprincipal) {
        this.telefonoprincipal = telefonoprincipal;
        return this;
    }

    public String getTelefonosecundario() {
        return telefonosecundario;
    }

    public void setTelefonosecundario(String telefonosecundario) {
        this.telefonosecundario = telefonosecundario;
    }

    public ASDPersonal withTelefonosecundario(String telefonosecundario) {
        this.telefonosecundario = telefonosecundario;
        return this;
    }

}
