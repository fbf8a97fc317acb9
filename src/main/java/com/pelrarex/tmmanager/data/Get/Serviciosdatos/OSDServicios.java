/*
 * Holds the single OSDServicios object nested in a Serviciosdatos response, a flat record that
 * Gson fills from the JSON key named in each @SerializedName. Three fields are numeric, idreserva
 * and idestado as Integer and montofinalservicio as Double, and the rest are strings. Nothing here
 * computes or validates a value: fechareserva, horareserva and the amount stay exactly as the JSON
 * gives them. Each setter and its with method write the same field, and the with form returns this
 * so a mapper can chain them on one mutable instance. Because every field is a reference type, any
 * key missing from the response reads back as null.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OSDServicios {

    /**
     * Boxed Integer, so a missing key leaves null and code that unboxes it to int must check
     * first. A fractional JSON number such as 3.5 makes Gson throw a JsonSyntaxException rather
     * than truncate it.
     */
    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    @SerializedName("cliente")
    @Expose
    private String cliente;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so any format the server
     * sends passes through unchanged.
     */
    @SerializedName("fechareserva")
    @Expose
    private String fechareserva;
    /**
     * Held apart from fechareserva as its own string, so code that needs one combined moment must
     * join and parse the two itself.
     */
    @SerializedName("horareserva")
    @Expose
    private String horareserva;
    @SerializedName("personalsolicitante")
    @Expose
    private String personalsolicitante;
    @SerializedName("centrocostos")
    @Expose
    private String centrocostos;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("motivoregistro")
    @Expose
    private String motivoregistro;
    @SerializedName("detallemotivo")
    @Expose
    private String detallemotivo;
    @SerializedName("prioridad")
    @Expose
    private String prioridad;
    /**
     * nvuelo, aerolinea and procedenciavuelo are independent strings; nothing here requires them
     * to be set together, so any one of them may be null on its own.
     */
    @SerializedName("nvuelo")
    @Expose
    private String nvuelo;
    @SerializedName("aerolinea")
    @Expose
    private String aerolinea;
    @SerializedName("procedenciavuelo")
    @Expose
    private String procedenciavuelo;
    @SerializedName("tipopago")
    @Expose
    private String tipopago;
    /**
     * Boxed Double, so a JSON number such as 120 or 120.5 loads as 120.0 or 120.5, and a missing
     * key gives null rather than 0.0, which totals must skip or default before adding.
     */
    @SerializedName("montofinalservicio")
    @Expose
    private Double montofinalservicio;
    @SerializedName("seguimiento")
    @Expose
    private String seguimiento;
    @SerializedName("observaciones")
    @Expose
    private String observaciones;
    /**
     * Stored as a string only; nothing here fetches or decodes it.
     */
    @SerializedName("logoempresa")
    @Expose
    private String logoempresa;
    @SerializedName("razonsocial")
    @Expose
    private String razonsocial;
    /**
     * Read from its own key next to desestado; nothing here keeps the two consistent, so one may
     * be set while the other is null.
     */
    @SerializedName("idestado")
    @Expose
    private Integer idestado;
    @SerializedName("desestado")
    @Expose
    private String desestado;
    /**
     * nlan, eslan and atlan are stored as strings from keys of the same names and are not
     * interpreted anywhere in this class.
     */
    @SerializedName("nlan")
    @Expose
    private String nlan;
    @SerializedName("eslan")
    @Expose
    private String eslan;
    @SerializedName("atlan")
    @Expose
    private String atlan;
    @SerializedName("nvale")
    @Expose
    private String nvale;
    @SerializedName("movil")
    @Expose
    private String movil;

    /**
     * Returns the boxed value as stored, so a null from a missing key reaches the caller
     * unchanged.
     */
    public Integer getIdreserva() {
        return idreserva;
    }

    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    /**
     * Changes and returns this same instance rather than a copy, so a chained call is seen through
     * every reference to the object.
     */
    public OSDServicios withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public OSDServicios withCliente(String cliente) {
        this.cliente = cliente;
        return this;
    }

    public String getFechareserva() {
        return fechareserva;
    }

    public void setFechareserva(String fechareserva) {
        this.fechareserva = fechareserva;
    }

    public OSDServicios withFechareserva(String fechareserva) {
        this.fechareserva = fechareserva;
        return this;
    }

    public String getHorareserva() {
        return horareserva;
    }

    public void setHorareserva(String horareserva) {
        this.horareserva = horareserva;
    }

    public OSDServicios withHorareserva(String horareserva) {
        this.horareserva = horareserva;
        return this;
    }

    public String getPersonalsolicitante() {
        return personalsolicitante;
    }

    public void setPersonalsolicitante(String personalsolicitante) {
        this.personalsolicitante = personalsolicitante;
    }

    public OSDServicios withPersonalsolicitante(String personalsolicitante) {
        this.personalsolicitante = personalsolicitante;
        return this;
    }

    public String getCentrocostos() {
        return centrocostos;
    }

    public void setCentrocostos(String centrocostos) {
        this.centrocostos = centrocostos;
    }

    public OSDServicios withCentrocostos(String centrocostos) {
        this.centrocostos = centrocostos;
        return this;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public OSDServicios withArea(String area) {
        this.area = area;
        return this;
    }

    public String getMotivoregistro() {
        return motivoregistro;
    }

    public void setMotivoregistro(String motivoregistro) {
        this.motivoregistro = motivoregistro;
    }

    public OSDServicios withMotivoregistro(String motivoregistro) {
        this.motivoregistro = motivoregistro;
        return this;
    }

    public String getDetallemotivo() {
        return detallemotivo;
    }

    public void setDetallemotivo(String detallemotivo) {
        this.detallemotivo = detallemotivo;
    }

    public OSDServicios withDetallemotivo(String detallemotivo) {
        this.detallemotivo = detallemotivo;
        return this;
    }

    public String getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(String prioridad) {
        this.prioridad = prioridad;
    }

    public OSDServicios withPrioridad(String prioridad) {
        this.prioridad = prioridad;
        return this;
    }

    public String getNvuelo() {
        return nvuelo;
    }

    public void setNvuelo(String nvuelo) {
        this.nvuelo = nvuelo;
    }

    public OSDServicios withNvuelo(String nvuelo) {
        this.nvuelo = nvuelo;
        return this;
    }

    public String getAerolinea() {
        return aerolinea;
    }

    public void setAerolinea(String aerolinea) {
        this.aerolinea = aerolinea;
    }

    public OSDServicios withAerolinea(String aerolinea) {
        this.aerolinea = aerolinea;
        return this;
    }

    public String getProcedenciavuelo() {
        return procedenciavuelo;
    }

    public void setProcedenciavuelo(String procedenciavuelo) {
        this.procedenciavuelo = procedenciavuelo;
    }

    public OSDServicios withProcedenciavuelo(String procedenciavuelo) {
        this.procedenciavuelo = procedenciavuelo;
        return this;
    }

    public String getTipopago() {
        return tipopago;
    }

    public void setTipopago(String tipopago) {
        this.tipopago = tipopago;
    }

    public OSDServicios withTipopago(String tipopago) {
        this.tipopago = tipopago;
        return this;
    }

    /**
     * Returns null when the key was absent, so an expression such as getMontofinalservicio() + 10
     * would throw NullPointerException on unboxing.
     */
    public Double getMontofinalservicio() {
        return montofinalservicio;
    }

    public void setMontofinalservicio(Double montofinalservicio) {
        this.montofinalservicio = montofinalservicio;
    }

    public OSDServicios withMontofinalservicio(Double montofinalservicio) {
        this.montofinalservicio = montofinalservicio;
        return this;
    }

    public String getSeguimiento() {
        return seguimiento;
    }

    public void setSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
    }

    public OSDServicios withSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
        return this;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public OSDServicios withObservaciones(String observaciones) {
        this.observaciones = observaciones;
        return this;
    }

    public String getLogoempresa() {
        return logoempresa;
    }

    public void setLogoempresa(String logoempresa) {
        this.logoempresa = logoempresa;
    }

    public OSDServicios withLogoempresa(String logoempresa) {
        this.logoempresa = logoempresa;
        return this;
    }

    public String getRazonsocial() {
        return razonsocial;
    }

    public void setRazonsocial(String razonsocial) {
        this.razonsocial = razonsocial;
    }

    public OSDServicios withRazonsocial(String razonsocial) {
        this.razonsocial = razonsocial;
        return this;
    }

    public Integer getIdestado() {
        return idestado;
    }

    public void setIdestado(Integer idestado) {
        this.idestado = idestado;
    }

    public OSDServicios withIdestado(Integer idestado) {
        this.idestado = idestado;
        return this;
    }

    public String getDesestado() {
        return desestado;
    }

    public void setDesestado(String desestado) {
        this.desestado = desestado;
    }

    public OSDServicios withDesestado(String desestado) {
        this.desestado = desestado;
        return this;
    }

    public String getNlan() {
        return nlan;
    }

    public void setNlan(String nlan) {
        this.nlan = nlan;
    }

    public OSDServicios withNlan(String nlan) {
        this.nlan = nlan;
        return this;
    }

    public String getEslan() {
        return eslan;
    }

    public void setEslan(String eslan) {
        this.eslan = eslan;
    }

    public OSDServicios withEslan(String eslan) {
        this.eslan = eslan;
        return this;
    }

    public String getAtlan() {
        return atlan;
    }

    public void setAtlan(String atlan) {
        this.atlan = atlan;
    }

    public OSDServicios withAtlan(String atlan) {
        this.atlan = atlan;
        return this;
    }

    public String getNvale() {
        return nvale;
    }

    public void setNvale(String nvale) {
        this.nvale = nvale;
    }

    public OSDServicios withNvale(String nvale) {
        this.nvale = nvale;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    /**
     * Like every with method here it writes one field and returns this, so new
     * OSDServicios().withIdreserva(7).withMovil(m) yields a single object with both fields set and
     * all others null.
     */
    public OSDServicios withMovil(String movil) {
        this.movil = movil;
        return this;
    }

}
