/*
 * Holds one id and description pair that Gson fills from the JSON keys idanulacion and
 * desanulacion; both fields start null and remain null when the key is absent.
 */
package com.pelrarex.tmmanager.data.Get.Servicios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AAnulacion {

    @SerializedName("idanulacion")
    @Expose
    private Integer idanulacion;
    @SerializedName("desanulacion")
    @Expose
    private String desanulacion;

    /**
     * 
     * @return
     *     The idanulacion
     */
    public Integer getIdanulacion() {
        return idanulacion;
    }

    /**
     * 
     * @param idanulacion
     *     The idanulacion
     */
    public void setIdanulacion(Integer idanulacion) {
        this.idanulacion = idanulacion;
    }

    /**
     * Sets the id on this instance and returns it, so new
     * AAnulacion().withIdanulacion(2).withDesanulacion(text) yields one populated object, not two.
     */
    public AAnulacion withIdanulacion(Integer idanulacion) {
        this.idanulacion = idanulacion;
        return this;
    }

    /**
     * 
     * @return
     *     The desanulacion
     */
    public String getDesanulacion() {
        return desanulacion;
    }

    /**
     * 
     * @param desanulacion
     *     The desanulacion
     */
    public void setDesanulacion(String desanulacion) {
        this.desanulacion = desanulacion;
    }

    public AAnulacion withDesanulacion(String desanulacion) {
        this.desanulacion = desanulacion;
        return this;
    }

}
