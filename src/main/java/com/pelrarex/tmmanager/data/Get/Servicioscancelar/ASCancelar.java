/*
 * Holds one element of the ASCancelar array in a Servicioscancelar response, carrying the single
 * string Gson reads from the JSON key descancelacion into the annotated private field.
 */
package com.pelrarex.tmmanager.data.Get.Servicioscancelar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASCancelar {

    @SerializedName("descancelacion")
    @Expose
    private String descancelacion;

    public String getDescancelacion() {
        return descancelacion;
    }

    public void setDescancelacion(String descancelacion) {
        this.descancelacion = descancelacion;
    }

    public ASCancelar withDescancelacion(String descancelacion) {
        this.descancelacion = descancelacion;
        return this;
    }

}
