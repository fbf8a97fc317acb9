/*
 * Holds one id and description pair that Gson fills from the JSON keys idcancelacion and
 * descancelacion, in the same shape as AAnulacion; a key missing from the JSON leaves its field
 * null.
 */
package com.pelrarex.tmmanager.data.Get.Servicios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ACancelacion {

    @SerializedName("idcancelacion")
    @Expose
    private Integer idcancelacion;
    @SerializedName("descancelacion")
    @Expose
    private String descancelacion;

    /**
     * 
     * @return
     *     The idcancelacion
     */
    public Integer getIdcancelacion() {
        // Returns a boxed Integer that may be null, so unbox it only after a null check.
        return idcancelacion;
    }

    /**
     * 
     * @param idcancelacion
     *     The idcancelacion
     */
    public void setIdcancelacion(Integer idcancelacion) {
        this.idcancelacion = idcancelacion;
    }

    /**
     * Mutates this object and returns it so with calls can chain.
     */
    public ACancelacion withIdcancelacion(Integer idcancelacion) {
        this.idcancelacion = idcancelacion;
        return this;
    }

    /**
     * 
     * @return
     *     The descancelacion
     */
    public String getDescancelacion() {
        return descancelacion;
    }

    /**
     * 
     * @param descancelacion
     *     The descancelacion
     */
    public void setDescancelacion(String descancelacion) {
        this.descancelacion = descancelacion;
    }

    public ACancelacion withDescancelacion(String descancelacion) {
        this.descancelacion = descancelacion;
        return this;
    }

}
