/*
 * Maps one element of the AMMoviles array. It carries the same latasoc, latlong, angulo and movil
 * keys as AMComunidad, plus idestado and six more string keys. Gson fills each field from the key
 * in its @SerializedName: boxed fields stay null when their key is missing, while the two
 * primitives fall back to zero. Each field has a getter, a setter and a with method that updates
 * this object and returns it for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMMovile {


    @SerializedName("latasoc")
    @Expose
    private Double latasoc;
    @SerializedName("latlong")
    @Expose
    private Double latlong;
    /**
     * This primitive float reads 0.0f when the JSON has no angulo key, which cannot be told apart
     * from a sent zero.
     */
    @SerializedName("angulo")
    @Expose
    private float angulo;
    @SerializedName("movil")
    @Expose
    private String movil;
    /**
     * This is a primitive int, unlike the Integer idestado in AFMovile. An absent key gives 0
     * instead of null, so code comparing values cannot tell a missing idestado from a real 0.
     */
    @SerializedName("idestado")
    @Expose
    private int idestado;
    /**
     * Stored as a String: quoted text keeps every character, and Gson also accepts a bare JSON
     * number here, storing its text.
     */
    @SerializedName("ndni")
    @Expose
    private String ndni;
    @SerializedName("datasociado")
    @Expose
    private String datasociado;
    @SerializedName("telefonop")
    @Expose
    private String telefonop;
    @SerializedName("nplaca")
    @Expose
    private String nplaca;
    @SerializedName("datmovil")
    @Expose
    private String datmovil;
    /**
     * Uses the same key name as in AFMovile but is mapped independently in this class.
     */
    @SerializedName("imaasoc")
    @Expose
    private String imaasoc;

    public Double getLatasoc() {
        return latasoc;
    }

    public void setLatasoc(Double latasoc) {
        this.latasoc = latasoc;
    }

    public AMMovile withLatasoc(Double latasoc) {
        this.latasoc = latasoc;
        return this;
    }

    public Double getLatlong() {
        return latlong;
    }

    public void setLatlong(Double latlong) {
        this.latlong = latlong;
    }

    public AMMovile withLatlong(Double latlong) {
        this.latlong = latlong;
        return this;
    }

    public float getAngulo() {
        return angulo;
    }

    public void setAngulo(float angulo) {
        this.angulo = angulo;
    }

    public AMMovile withAngulo(float angulo) {
        this.angulo = angulo;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public AMMovile withMovil(String movil) {
        this.movil = movil;
        return this;
    }


    public int getIdestado() {
        return idestado;
    }

    public void setIdestado(int idestado) {
        this.idestado = idestado;
    }

    /**
     * Takes a primitive, so null cannot be passed. A caller holding an Integer must unbox it first
     * and gets a NullPointerException if it is null.
     */
    public AMMovile withIdestado(int idestado) {
        this.idestado = idestado;
        return this;
    }

    public String getNdni() {
        return ndni;
    }

    public void setNdni(String ndni) {
        this.ndni = ndni;
    }

    public AMMovile withNdni(String ndni) {
        this.ndni = ndni;
        return this;
    }

    public String getDatasociado() {
        return datasociado;
    }

    public void setDatasociado(String datasociado) {
        this.datasociado = datasociado;
    }

    public AMMovile withDatasociado(String datasociado) {
        this.datasociado = datasociado;
        return this;
    }

    public String getTelefonop() {
        return telefonop;
    }

    public void setTelefonop(String telefonop) {
        this.telefonop = telefonop;
    }

    public AMMovile withTelefonop(String telefonop) {
        this.telefonop = telefonop;
        return this;
    }

    public String getNplaca() {
        return nplaca;
    }

    public void setNplaca(String nplaca) {
        this.nplaca = nplaca;
    }

    public AMMovile withNplaca(String nplaca) {
        this.nplaca = nplaca;
        return this;
    }

    public String getDatmovil() {
        return datmovil;
    }

    public void setDatmovil(String datmovil) {
        this.datmovil = datmovil;
    }

    public AMMovile withDatmovil(String datmovil) {
        this.datmovil = datmovil;
        return this;
    }

    public String getImaasoc() {
        return imaasoc;
    }

    public void setImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
    }

    public AMMovile withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

}
