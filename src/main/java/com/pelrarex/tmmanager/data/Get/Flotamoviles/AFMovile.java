/*
 * Maps one vehicle record of a fleet list from JSON, with Gson matching each field to the key in
 * its @SerializedName. All fields are boxed Integer, Double or String, so any key left out of the
 * JSON reads back as null from its getter, and unboxing such a value throws NullPointerException.
 * Each field has a getter, a setter and a with method; the with method writes the field on this
 * same object and returns it, so several fields can be set in one chained expression. The order of
 * fields in the class does not matter to Gson, which matches by key name.
 */
package com.pelrarex.tmmanager.data.Get.Flotamoviles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AFMovile {


    /**
     * Text is stored exactly as received, including an empty string, which stays distinct from the
     * null left by a missing key.
     */
    @SerializedName("datvehiculo")
    @Expose
    private String datvehiculo;

    /**
     * Gson reads an Integer only from a whole JSON number. A value such as 3.5, or one beyond the
     * int range, makes it throw instead of truncating, while 3.0 is accepted as 3.
     */
    @SerializedName("cuenta")
    @Expose
    private Integer cuenta;

    /**
     * Kept as the raw JSON text with no date parsing in this class, so any format check belongs to
     * the caller.
     */
    @SerializedName("fechor")
    @Expose
    private String fechor;

    /**
     * idasociado, idauto and idpropietario are separate Integer keys that Gson fills
     * independently, so any one of them can be null while the others are set.
     */
    @SerializedName("idasociado")
    @Expose
    private Integer idasociado;

    @SerializedName("idauto")
    @Expose
    private Integer idauto;

    @SerializedName("idestado")
    @Expose
    private Integer idestado;
    @SerializedName("idpropietario")
    @Expose
    private Integer idpropietario;
    @SerializedName("datasociado")
    @Expose
    private String datasociado;

    @SerializedName("desestado")
    @Expose
    private String desestado;

    @SerializedName("imaasoc")
    @Expose
    private String imaasoc;

    @SerializedName("movil")
    @Expose
    private String movil;
    @SerializedName("paselan")
    @Expose
    private String paselan;
    @SerializedName("placa")
    @Expose
    private String placa;
    /**
     * A Double accepts both whole and fractional JSON numbers; for example, 120 reads back as
     * 120.0.
     */
    @SerializedName("produccion")
    @Expose
    private Double produccion;
    @SerializedName("turno")
    @Expose
    private String turno;

    /**
     * Getters return the stored value directly. For these immutable String, Integer and Double
     * values, that exposes no shared mutable state.
     */
    public String getImaasoc() {
        return imaasoc;
    }

    public void setImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
    }

    public AFMovile withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public AFMovile withMovil(String movil) {
        this.movil = movil;
        return this;
    }


    public String getDatasociado() {
        return datasociado;
    }

    public void setDatasociado(String datasociado) {
        this.datasociado = datasociado;
    }

    public AFMovile withDatasociado(String datasociado) {
        this.datasociado = datasociado;
        return this;
    }


    public String getDesestado() {
        return desestado;
    }

    public void setDesestado(String desestado) {
        this.desestado = desestado;
    }

    public AFMovile withDesestado(String desestado) {
        this.desestado = desestado;
        return this;
    }

    public String getPaselan() {
        return paselan;
    }

    public void setPaselan(String paselan) {
        this.paselan = paselan;
    }

    public AFMovile withPaselan(String paselan) {
        this.paselan = paselan;
        return this;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public AFMovile withPlaca(String placa) {
        this.placa = placa;
        return this;
    }

    /* varios */

    public String getDatvehiculo() {
        return datvehiculo;
    }

    public void setDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
    }

    public AFMovile withDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
        return this;
    }

    public Integer getIdasociado() {
        return idasociado;
    }

    public void setIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
    }

    public AFMovile withIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
        return this;
    }

    public Integer getIdauto() {
        return idauto;
    }

    public void setIdauto(Integer idauto) {
        this.idauto = idauto;
    }

    public AFMovile withIdauto(Integer idauto) {
        this.idauto = idauto;
        return this;
    }

    public Integer getIdpropietario() {
        return idpropietario;
    }

    public void setIdpropietario(Integer idpropietario) {
        this.idpropietario = idpropietario;
    }

    public AFMovile withIdpropietario(Integer idpropietario) {
        this.idpropietario = idpropietario;
        return this;
    }

    public String getFechor() {
        return fechor;
    }

    public void setFechor(String fechor) {
        this.fechor = fechor;
    }

    public AFMovile withFechor(String fechor) {
        this.fechor = fechor;
        return this;
    }

    public String getTurno() {
        return turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    public AFMovile withTurno(String turno) {
        this.turno = turno;
        return this;
    }

    public Double getProduccion() {
        return produccion;
    }

    public void setProduccion(Double produccion) {
        this.produccion = produccion;
    }

    public AFMovile withProduccion(Double produccion) {
        this.produccion = produccion;
        return this;
    }

    public Integer getCuenta() {
        return cuenta;
    }

    public void setCuenta(Integer cuenta) {
        this.cuenta = cuenta;
    }

    public AFMovile withCuenta(Integer cuenta) {
        this.cuenta = cuenta;
        return this;
    }

    public Integer getIdestado() {
        return idestado;
    }

    public void setIdestado(Integer idestado) {
        this.idestado = idestado;
    }

    public AFMovile withIdestado(Integer idestado) {
        this.idestado = idestado;
        return this;
    }

}
