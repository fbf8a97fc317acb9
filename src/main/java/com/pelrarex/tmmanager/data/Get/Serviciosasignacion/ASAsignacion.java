/*
 * Gson maps one JSON object with twelve keys onto this class: three Integer ids, a Double
 * distancia and eight String fields. One of those strings is fechor, which is kept as raw text
 * with no date parsing. Every field has a getter, a setter and a with-method that assigns it and
 * returns this, so an instance can be built as new ASAsignacion().withPlaca(p).withMovil(m). The
 * accessors are declared in a different order from the fields, but Gson binds by the
 * @SerializedName key, so declaration order has no effect on parsing. Serviciosasignacion holds a
 * list of these objects.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosasignacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAsignacion {

    /**
     * The three ids are boxed Integers, so a missing key or JSON null leaves them null. Comparing
     * two of them with == compares references and can be false for equal values above 127, so use
     * equals instead.
     */
    @SerializedName("idasociado")
    @Expose
    private Integer idasociado;
    @SerializedName("idauto")
    @Expose
    private Integer idauto;
    @SerializedName("idpropietario")
    @Expose
    private Integer idpropietario;
    @SerializedName("placa")
    @Expose
    private String placa;
    @SerializedName("movil")
    @Expose
    private String movil;
    /**
     * Kept as whatever text the JSON holds. Any conversion to a date or time is up to the caller,
     * and nothing here checks its format.
     */
    @SerializedName("fechor")
    @Expose
    private String fechor;
    @SerializedName("datasociado")
    @Expose
    private String datasociado;
    @SerializedName("datvehiculo")
    @Expose
    private String datvehiculo;
    @SerializedName("desestado")
    @Expose
    private String desestado;
    @SerializedName("paselan")
    @Expose
    private String paselan;
    /**
     * As a Double it takes JSON numbers such as 12 or 3.75 alike. It is null when the key is
     * absent, and unboxing it then for sorting or arithmetic throws NullPointerException.
     */
    @SerializedName("distancia")
    @Expose
    private Double distancia;
    @SerializedName("imaasoc")
    @Expose
    private String imaasoc;

    /**
     * Like the other setters and with-methods below, these accessors store the given value as is.
     * Passing null clears the field, and Gson then omits it when serializing, unless
     * serializeNulls is enabled.
     */
    public String getImaasoc() {
        return imaasoc;
    }

    public void setImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
    }

    public ASAsignacion withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public ASAsignacion withMovil(String movil) {
        this.movil = movil;
        return this;
    }

    public String getDatasociado() {
        return datasociado;
    }

    public void setDatasociado(String datasociado) {
        this.datasociado = datasociado;
    }

    public ASAsignacion withDatasociado(String datasociado) {
        this.datasociado = datasociado;
        return this;
    }

    public String getDesestado() {
        return desestado;
    }

    public void setDesestado(String desestado) {
        this.desestado = desestado;
    }

    public ASAsignacion withDesestado(String desestado) {
        this.desestado = desestado;
        return this;
    }

    public String getPaselan() {
        return paselan;
    }

    public void setPaselan(String paselan) {
        this.paselan = paselan;
    }

    public ASAsignacion withPaselan(String paselan) {
        this.paselan = paselan;
        return this;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public ASAsignacion withPlaca(String placa) {
        this.placa = placa;
        return this;
    }

    public String getDatvehiculo() {
        return datvehiculo;
    }

    public void setDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
    }

    public ASAsignacion withDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
        return this;
    }

    public Integer getIdasociado() {
        return idasociado;
    }

    public void setIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
    }

    public ASAsignacion withIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
        return this;
    }

    public Integer getIdauto() {
        return idauto;
    }

    public void setIdauto(Integer idauto) {
        this.idauto = idauto;
    }

    public ASAsignacion withIdauto(Integer idauto) {
        this.idauto = idauto;
        return this;
    }

    public Integer getIdpropietario() {
        return idpropietario;
    }

    public void setIdpropietario(Integer idpropietario) {
        this.idpropietario = idpropietario;
    }

    public ASAsignacion withIdpropietario(Integer idpropietario) {
        this.idpropietario = idpropietario;
        return this;
    }


    public String getFechor() {
        return fechor;
    }

    public void setFechor(String fechor) {
        this.fechor = fechor;
    }

    public ASAsignacion withFechor(String fechor) {
        this.fechor = fechor;
        return this;
    }

    public Double getDistancia() {
        return distancia;
    }

    public void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    public ASAsignacion withDistancia(Double distancia) {
        this.distancia = distancia;
        return this;
    }


}
