/*
 * Maps a JSON object with the keys "idreservaseguimiento", "seguimiento" and "seguimientomensaje"
 * onto one Integer and two String fields through @SerializedName. Each property has a getter, a
 * setter and a with-method that changes this instance and returns it for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosseguimiento;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OSeguimiento {

    /**
     * This is a boxed Integer rather than an int, so a missing or JSON null value is kept as null.
     * Unboxing it without a check throws NullPointerException.
     */
    @SerializedName("idreservaseguimiento")
    @Expose
    private Integer idreservaseguimiento;
    @SerializedName("seguimiento")
    @Expose
    private String seguimiento;
    @SerializedName("seguimientomensaje")
    @Expose
    private String seguimientomensaje;

    public Integer getIdreservaseguimiento() {
        return idreservaseguimiento;
    }

    public void setIdreservaseguimiento(Integer idreservaseguimiento) {
        this.idreservaseguimiento = idreservaseguimiento;
    }

    /**
     * Changes and returns this object; it does not build a copy.
     */
    public OSeguimiento withIdreservaseguimiento(Integer idreservaseguimiento) {
        this.idreservaseguimiento = idreservaseguimiento;
        return this;
    }

    public String getSeguimiento() {
        return seguimiento;
    }

    public void setSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
    }

    public OSeguimiento withSeguimiento(String seguimiento) {
        this.seguimiento = seguimiento;
        return this;
    }

    public String getSeguimientomensaje() {
        return seguimientomensaje;
    }

    public void setSeguimientomensaje(String seguimientomensaje) {
        this.seguimientomensaje = seguimientomensaje;
    }

    public OSeguimiento withSeguimientomensaje(String seguimientomensaje) {
        this.seguimientomensaje = seguimientomensaje;
        return this;
    }

}
