/*
 * Holds one client entry as Gson reads it from a JSON object, each private field bound to the key
 * named in its @SerializedName annotation. Every field is a boxed type, so a key missing from the
 * JSON leaves that field null, and a caller must null-check before unboxing it. Each field has a
 * plain getter and setter, plus a with method that sets the same field on this instance and
 * returns it. Several fields can therefore be set in one chained expression when building an
 * instance by hand.
 */
package com.pelrarex.tmmanager.data.Get.Clientes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/* ACLIENTES DETALLE */

public class ACliente {

    @SerializedName("idclienteempresa")
    @Expose
    private Integer idclienteempresa;
    @SerializedName("rucempresa")
    @Expose
    private String rucempresa;
    @SerializedName("nombrecomercial")
    @Expose
    private String nombrecomercial;
    @SerializedName("logoempresa")
    @Expose
    private String logoempresa;
    @SerializedName("tipopagodetalle")
    @Expose
    private String tipopagodetalle;
    /**
     * Gson fills this from a JSON true or false. A JSON string under this key is read with
     * Boolean.parseBoolean, so any text other than "true" (in any letter case) gives false.
     */
    @SerializedName("idcondicion")
    @Expose
    private Boolean idcondicion;
    @SerializedName("estado")
    @Expose
    private String estado;

    public Integer getIdclienteempresa() {
        return idclienteempresa;
    }

    public void setIdclienteempresa(Integer idclienteempresa) {
        this.idclienteempresa = idclienteempresa;
    }

    /**
     * Mutates this object instead of making a copy, so any other holder of the same instance sees
     * the change.
     */
    public ACliente withIdclienteempresa(Integer idclienteempresa) {
        this.idclienteempresa = idclienteempresa;
        return this;
    }

    public String getRucempresa() {
        return rucempresa;
    }

    public void setRucempresa(String rucempresa) {
        this.rucempresa = rucempresa;
    }

    public ACliente withRucempresa(String rucempresa) {
        this.rucempresa = rucempresa;
        return this;
    }

    public String getNombrecomercial() {
        return nombrecomercial;
    }

    public void setNombrecomercial(String nombrecomercial) {
        this.nombrecomercial = nombrecomercial;
    }

    public ACliente withNombrecomercial(String nombrecomercial) {
        this.nombrecomercial = nombrecomercial;
        return this;
    }

    public String getLogoempresa() {
        return logoempresa;
    }

    public void setLogoempresa(String logoempresa) {
        this.logoempresa = logoempresa;
    }

    public ACliente withLogoempresa(String logoempresa) {
        this.logoempresa = logoempresa;
        return this;
    }

    public String getTipopagodetalle() {
        return tipopagodetalle;
    }

    public void setTipopagodetalle(String tipopagodetalle) {
        this.tipopagodetalle = tipopagodetalle;
    }

    public ACliente withTipopagodetalle(String tipopagodetalle) {
        this.tipopagodetalle = tipopagodetalle;
        return this;
    }

    public Boolean getIdcondicion() {
        return idcondicion;
    }

    public void setIdcondicion(Boolean idcondicion) {
        this.idcondicion = idcondicion;
    }

    public ACliente withIdcondicion(Boolean idcondicion) {
        this.idcondicion = idcondicion;
        return this;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public ACliente withEstado(String estado) {
        this.estado = estado;
        return this;
    }

}
