/*
 * Maps a JSON object with three integer keys, "idestado", "idasociado" and "seguimiento", onto
 * Integer fields through @SerializedName, each with a getter, a setter and a chaining with-method.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosverifica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OVerifica {

    @SerializedName("idestado")
    @Expose
    private Integer idestado;
    @SerializedName("idasociado")
    @Expose
    private Integer idasociado;
    /**
     * OSeguimiento has a String field under this same JSON key, but here it is an Integer, so a
     * non-numeric value under this key fails Gson parsing.
     */
    @SerializedName("seguimiento")
    @Expose
    private Integer seguimiento;

    public Integer getIdestado() {
        return idestado;
    }

    public void setIdestado(Integer idestado) {
        this.idestado = idestado;
    }

    /**
     * Assigns the field and returns this same instance.
     */
    public OVerifica withIdestado(Integer idestado) {
        this.idestado = idestado;
        return this;
    }

    public Integer getIdasociado() {
        return idasociado;
    }

    public void setIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
    }

    public OVerifica withIdasociado(Integer idasociado) {
        this.idasociado = idasociado;
        return this;
    }

    public Integer getSeguimiento() {
        return seguimiento;
    }

    public void setSeguimiento(Integer seguimiento) {
        this.seguimiento = seguimiento;
    }

    public OVerifica withSeguimiento(Integer seguimiento) {
        this.seguimiento = seguimiento;
        return this;
    }

}
