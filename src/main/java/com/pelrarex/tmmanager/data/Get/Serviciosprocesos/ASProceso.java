/*
 * Represents one element of the ASProceso array in a Gson-parsed response and holds six string
 * fields, each bound to its JSON key by @SerializedName. The enclosing Serviciosprocesos keeps
 * these in an ArrayList in the order Gson reads them from the JSON array. Each field has a getter,
 * a void setter and a with-method that assigns the value and returns this for chained setup.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosprocesos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASProceso {

    /**
     * All six fields are Strings, so a key absent from one array element leaves that field null
     * for that element only.
     */
    @SerializedName("movil")
    @Expose
    private String movil;
    @SerializedName("desestado")
    @Expose
    private String desestado;
    @SerializedName("observaciones")
    @Expose
    private String observaciones;
    @SerializedName("ipregistro")
    @Expose
    private String ipregistro;
    @SerializedName("agente")
    @Expose
    private String agente;
    /**
     * fechor is kept as the raw string from the payload; nothing here parses or checks it, so any
     * sorting or comparing by time is left to callers.
     */
    @SerializedName("fechor")
    @Expose
    private String fechor;

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public ASProceso withMovil(String movil) {
        this.movil = movil;
        return this;
    }

    public String getDesestado() {
        return desestado;
    }

    public void setDesestado(String desestado) {
        this.desestado = desestado;
    }

    public ASProceso withDesestado(String desestado) {
        this.desestado = desestado;
        return this;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public ASProceso withObservaciones(String observaciones) {
        this.observaciones = observaciones;
        return this;
    }

    public String getIpregistro() {
        return ipregistro;
    }

    public void setIpregistro(String ipregistro) {
        this.ipregistro = ipregistro;
    }

    public ASProceso withIpregistro(String ipregistro) {
        this.ipregistro = ipregistro;
        return this;
    }

    public String getAgente() {
        return agente;
    }

    public void setAgente(String agente) {
        this.agente = agente;
    }

    public ASProceso withAgente(String agente) {
        this.agente = agente;
        return this;
    }

    public String getFechor() {
        return fechor;
    }

    public void setFechor(String fechor) {
        this.fechor = fechor;
    }

    public ASProceso withFechor(String fechor) {
        this.fechor = fechor;
        return this;
    }

}
