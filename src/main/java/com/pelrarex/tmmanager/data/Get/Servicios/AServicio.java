/*
 * Holds one record with twenty-three JSON keys, mapped by Gson into fields of the same names. Only
 * idreserva, idasociado and idestado are numeric. Every other value, including the date, hour,
 * distance, time and timer keys, stays as the string the JSON carried, and nothing here parses,
 * converts or validates it. All fields are reference types that start null, so any key absent from
 * the JSON reads back as null. Setters and with methods assign values as given, and the with forms
 * return this same instance for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Servicios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AServicio {

    /**
     * Boxed, so an absent idreserva stays null rather than 0; Gson accepts a quoted number like
     * "12" as 12 but fails on a fraction such as 12.5.
     */
    @SerializedName("idreserva")
    @Expose
    private Integer idreserva;
    /**
     * A single string as received; nothing here splits it into parts.
     */
    @SerializedName("cliente")
    @Expose
    private String cliente;
    /**
     * Plain string from the personaltraslado key; Gson fills it only when the key is present.
     */
    @SerializedName("personaltraslado")
    @Expose
    private String personaltraslado;
    /**
     * Kept as text with no date parsing. Comparing two of these as strings sorts by characters,
     * which matches date order only when every value shares one fixed-width layout.
     */
    @SerializedName("fechareserva")
    @Expose
    private String fechareserva;
    /**
     * Also plain text. The hour is not combined with fechareserva here, so any timestamp must be
     * built by the caller.
     */
    @SerializedName("horareserva")
    @Expose
    private String horareserva;
    /**
     * A string, not a number, so arithmetic needs an explicit parse, which can throw
     * NumberFormatException on text such as an empty value.
     */
    @SerializedName("distanciareserva")
    @Expose
    private String distanciareserva;
    /**
     * Stored as text like distanciareserva; no unit or format is enforced.
     */
    @SerializedName("tiemporeserva")
    @Expose
    private String tiemporeserva;
    /**
     * Text rather than a numeric count, so any timer logic must parse it first.
     */
    @SerializedName("timerservicio")
    @Expose
    private String timerservicio;
    /**
     * The annotation value, not the field name, decides which JSON key fills this field. Renaming
     * the field keeps decoding intact, while editing the string breaks it.
     */
    @SerializedName("modelonovil")
    @Expose
    private String modelonovil;
    /**
     * Shares its key name with AParaderoregistrado.movil; both are kept as plain strings.
     */
    @SerializedName("movil")
    @Expose
    private String movil;
    /**
     * Text as received; zorigen and zdestino are separate strings with no link enforced between
     * them.
     */
    @SerializedName("zorigen")
    @Expose
    private String zorigen;
    @SerializedName("zdestino")
    @Expose
    private String zdestino;
    /**
     * Boxed Integer; a missing key leaves it null, so unboxing needs a prior check.
     */
    @SerializedName("idasociado")
    @Expose
    private Integer idasociado;
    /**
     * Numeric, unlike estadoreserva, which is separate text. Nothing here keeps the two
     * consistent, so a change to one does not update the other.
     */
    @SerializedName("idestado")
    @Expose
    private Integer idestado;
    /**
     * Stored and returned verbatim; this class neither checks nor compares it.
     */
    @SerializedName("tokenvalida")
    @Expose
    private String tokenvalida;
    @SerializedName("estadoreserva")
    @Expose
    private String estadoreserva;
    /**
     * Same key name as AParaderoregistrado.imaasoc, decoded as a raw string with no check that it
     * is a usable reference.
     */
    @SerializedName("imaasoc")
    @Expose
    private String imaasoc;
    /**
     * Kept as the raw string the JSON sent; a missing key leaves it null, so display code must
     * handle null.
     */
    @SerializedName("logoempresa")
    @Expose
    private String logoempresa;
    /**
     * Kept as a string, so ordering by it is textual: "10" sorts before "9" unless both are parsed
     * to numbers first.
     */
    @SerializedName("prioridad")
    @Expose
    private String prioridad;
    /**
     * Decoded as a plain string; a nested JSON object under this key would make Gson fail, since
     * it expects text here.
     */
    @SerializedName("agente")
    @Expose
    private String agente;
    /**
     * A string here, so a flag-like value such as "1" or "true" is not converted to a boolean.
     */
    @SerializedName("seguimiento")
    @Expose
    private String seguimiento;
    /**
     * Plain text like timerservicio; each timer value is independent, and neither is derived from
     * the other here.
     */
    @SerializedName("timerseguimiento")
    @Expose
    private String timerseguimiento;
    /**
     * A separate key from tokenvalida; the two are stored independently, with no check that they
     * agree.
     */
    @SerializedName("tokenreserva")
    @Expose
    private String tokenreserva;

    /**
     * 
     * @return
     *     The idreserva
     */
    public Integer getIdreserva() {
        return idreserva;
    }

    /**
     * 
     * @param idreserva
     *     The idreserva
     */
    public void setIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
    }

    /**
     * Assigns on this instance and returns it, so a chain of with calls fills one AServicio step
     * by step.
     */
    public AServicio withIdreserva(Integer idreserva) {
        this.idreserva = idreserva;
        return this;
    }

    /**
     * 
     * @return
     *     The cliente
     */
    public String getCliente() {
        return cliente;
    }

    /**
     * 
     * @param cliente
     *     The cliente
     */
    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public AServicio withCliente(String cliente) {
        this.cliente = cliente;
        return this;
    }

    /**
     * 
     * @return
     *     The personaltraslado
     */
    public String getPersonaltraslado() {
        return personaltraslado;
    }

    /**
     * 
     * @param personaltraslado
     *     The personaltraslado
     */
    public void setPersonaltraslado(String personaltraslado) {
        this.personaltraslado = personaltraslado;
    }

    public AServicio withPersonaltraslado(String personaltraslado) {
        this.personaltraslado = personaltraslado;
        return this;
    }

    /**
     * 
     * @return
     *     The fechareserva
     */
    public String getFechareserva() {
        return fechareserva;
    }

    /**
     * 
     * @param fechareserva
     *     The fechareserva
     */
    public void setFechareserva(String fechareserva) {
        this.fechareserva = fechareserva;
    }

    public AServicio withFechareserva(String fechareserva) {
        this.fechareserva = fechareserva;
        return this;
    }

    /**
     * 
     * @return
     *     The horareserva
     */
    public String getHorareserva() {
        return horareserva;
    }

    /**
     * 
     * @param horareserva
     *     The horareserva
     */
    public void setHorareserva(String horareserva) {
        this.horareserva = horareserva;
    }

    public AServicio withHorareserva(String horareserva) {
        this.horareserva = horareserva;
        return this;
    }

    /**
     * 
     * @return
     *     The distanciareserva
     */
    public String getDistanciareserva() {
        return distanciareserva;
    }

    /**
     * 
     * @param distanciareserva
     *     The distanciareserva
     */
    public void setDistanciareserva(String distanciareserva) {
        this.distanciareserva = distanciareserva;
    }

    public AServicio withDistanciareserva(String distanciareserva) {
        this.distanciareserva = distanciareserva;
        return this;
    }

    /**
     * 
     * @return
     *     The tiemporeserva
     */
    public String getTiemporeserva() {
        return tiemporeserva;
    }

    /**
     * 
     * @param tiemporeserva
     *     The tiemporeserva
     */
    public void setTiemporeserva(String tiemporeserva) {
        this.tiemporeserva = tiemporeserva;
    }

    public AServicio withTiemporeserva(String tiemporeserva) {
        this.tiemporeserva = tiemporeserva;
        return this;
    }

    /**
     * 
     * @return
     *     The timerservicio
     */
    public String getTimerservicio() {
        return timerservicio;
    }

    /**
     * 
     * @param timerservicio
     *     The timerservicio
     */
    public void setTimerservicio(String timerservicio) {
        this.timerservicio = timerservicio;
    }

    public AServicio withTimerservicio(String timerservicio) {
        this.timerservicio = timerservicio;
        return this;
    }

    /**
     * 
     * @return
     *     The modelonovil
     */
    public String getModelonovil() {
        return modelonovil;
    }

    /**
     * 
     * @param modelonovil
     *     The modelonovil
     */
    public void setModelonovil(String modelonovil) {
        this.modelonovil = modelonovil;
    }

    public AServicio withModelonovil(String modelonovil) {
        this.modelonovil = modelonovil;
        return this;
    }

    /**
     * 
     * @return
     *     The movil
     */
    public String getMovil() {
        return movil;
    }

    /**
     * 
     * @param movil
     *     The movil
     */
    public void setMovil(String movil) {
        this.movil = movil;
    }

    public AServicio withMovil(String movil) {
        this.movil = movil;
        return this;
    }

    /**
     * 
     * @return
     *     The zorigen
     */
    public String getZorigen() {
        return zorigen;
    }

    /**
     * 
     * @param zorigen
     *     The zorigen
     */
    public void setZorigen(String zorigen) {
        this.zorigen = zorigen;
    }

    public AServicio withZorigen(String zorigen) {
        this.zorigen = zorigen;
        return this;
    }

    /**
     * 
     * @return
     *     The zdestino
     */
    public String getZdestino() {
        return zdestino;
    }

    /**
     * 
     * @param zdestino
     *     The zdestino
     */
    public void setZdestino(String zdestino) {
        this.zdestino = zdestino;
    }

    public AServicio withZdestino(String zdestino) {
        this.zdestino = zdestino;
        return this;
    }

    /**
     * 
     * @return
     *     The idasociado
     */
    public Integer getIdasociado() {
        return idasociado;
    }

    /**
     * 
     * @param idasociado
     *     The idasociado
     */
    public void setIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
    }

    public AServicio withIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
        return this;
    }

    /**
     * 
     * @return
     *     The idestado
     */
    public Integer getIdestado() {
        // Returns the boxed value. Compare it with equals or after unboxing, since == between two
        // Integer objects outside the small cached range tests identity, not value.
        return idestado;
    }

    /**
     * 
     * @param idestado
     *     The idestado
     */
    public void setIdestado(Integer idestado) {
        this.idestado = idestado;
    }

    public AServicio withIdestado(Integer idestado) {
        this.idestado = idestado;
        return this;
    }

    /**
     * 
     * @return
     *     The tokenvalida
     */
    public String getTokenvalida() {
        return tokenvalida;
    }

    /**
     * 
     * @param tokenvalida
     *     The tokenvalida
     */
    public void setTokenvalida(String tokenvalida) {
        this.tokenvalida = tokenvalida;
    }

    public AServicio withTokenvalida(String tokenvalida) {
        this.tokenvalida = tokenvalida;
        return this;
    }

    /**
     * 
     * @return
     *     The estadoreserva
     */
    public String getEstadoreserva() {
        return estadoreserva;
    }

    /**
     * 
     * @param estadoreserva
     *     The estadoreserva
     */
    public void setEstadoreserva(String estadoreserva) {
        this.estadoreserva = estadoreserva;
    }

    public AServicio withEstadoreserva(String estadoreserva) {
        this.estadoreserva = estadoreserva;
        return this;
    }

    /**
     * 
     * @return
     *     The imaasoc
     */
    public String getImaasoc() {
        return imaasoc;
    }

    /**
     * 
     * @param imaasoc
     *     The imaasoc
     */
    public void setImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
    }

    public AServicio withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

    /**
     * 
     * @return
     *     The logoempresa
     */
    public String getLogoempresa() {
        return logoempresa;
    }

    /**
     * 
     * @param logoempresa
     *     The logoempresa
     */
    public void setLogoempresa(String logoempresa) {
        this.logoempresa = logoempresa;
    }

    public AServicio withLogoempresa(String logoempresa) {
        this.logoempresa = logoempresa;
        return this;
    }

    /**
     * 
     * @return
     *     The prioridad
     */
    public String getPrioridad() {
        return prioridad;
    }

    /**
     * 
     * @param prioridad
     *     The prioridad
     */
    public void setPrioridad(String prioridad) {
        this.prioridad = prioridad;
    }

    public AServicio withPrioridad(String prioridad) {
        this.prioridad = prioridad;
        return this;
    }

    /**
     * 
     * @return
     *     The agente
     */
    public String getAgente() {
        return agente;
    }

    /**
     * 
     * @param agente
     *     The agente
     */
    public void setAgente(String agente) {
        this.agente = agente;
    }

    public AServicio withAgente(String agente) {
        this.agente = agente;
        return this;
    }

    /**
     * 
     * @return
     *     The seguimiento
     */
    public String getSeguimiento() {
        return seguimiento;
    }

    /**
     * 
     * @param seguimiento
     *     The seguimiento
     */
    public void setSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
    }

    public AServicio withSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
        return this;
    }

    /**
     * 
     * @return
     *     The timerseguimiento
     */
    public String getTimerseguimiento() {
        return timerseguimiento;
    }

    /**
     * 
     * @param timerseguimiento
     *     The timerseguimiento
     */
    public void setTimerseguimiento(String timerseguimiento) {
        this.timerseguimiento = timerseguimiento;
    }

    public AServicio withTimerseguimiento(String timerseguimiento) {
        this.timerseguimiento = timerseguimiento;
        return this;
    }

    /**
     * 
     * @return
     *     The tokenreserva
     */
    public String getTokenreserva() {
        return tokenreserva;
    }

    /**
     * 
     * @param tokenreserva
     *     The tokenreserva
     */
    public void setTokenreserva(String tokenreserva) {
        this.tokenreserva = tokenreserva;
    }

    public AServicio withTokenreserva(String tokenreserva) {
        // Last of the chainable setters; like the others, it returns this instance rather than a
        // copy.
        this.tokenreserva = tokenreserva;
        return this;
    }

}
