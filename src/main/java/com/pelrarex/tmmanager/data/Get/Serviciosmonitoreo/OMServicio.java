/*
 * Holds three values of a nested JSON object that Gson fills from the @SerializedName keys. Each
 * value has a getter, a void setter and a with-method that returns this, so calls can be chained.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMServicio {

    @SerializedName("estadoreserva")
    @Expose
    private String estadoreserva;
    /**
     * This is an Integer rather than an int, so an absent idestado reads as null. Comparing it
     * with an int literal unboxes it and then throws NullPointerException.
     */
    @SerializedName("idestado")
    @Expose
    private Integer idestado;
    @SerializedName("movil")
    @Expose
    private String movil;

    public String getEstadoreserva() {
        return estadoreserva;
    }

    public void setEstadoreserva(String estadoreserva) {
        this.estadoreserva = estadoreserva;
    }

    public OMServicio withEstadoreserva(String estadoreserva) {
        this.estadoreserva = estadoreserva;
        return this;
    }

    public Integer getIdestado() {
        return idestado;
    }

    public void setIdestado(Integer idestado) {
        this.idestado = idestado;
    }

    public OMServicio withIdestado(Integer idestado) {
        this.idestado = idestado;
        return this;
    }

    public String getMovil() {
        return movil;
    }

    public void setMovil(String movil) {
        this.movil = movil;
    }

    public OMServicio withMovil(String movil) {
        this.movil = movil;
        return this;
    }

}
