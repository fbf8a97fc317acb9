/*
 * Carries one id and description pair that Gson fills from a JSON object with the keys idparadero
 * and desparadero; Paradero holds a list of these under its AParadero key.
 */
package com.pelrarex.tmmanager.data.Get.Paradero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AParadero {

    @SerializedName("idparadero")
    @Expose
    private Integer idparadero;
    @SerializedName("desparadero")
    @Expose
    private String desparadero;

    /**
     * 
     * @return
     *     The idparadero
     */
    public Integer getIdparadero() {
        return idparadero;
    }

    /**
     * 
     * @param idparadero
     *     The idparadero
     */
    public void setIdparadero(Integer idparadero) {
        this.idparadero = idparadero;
    }

    /**
     * Assigns on this same instance and returns it, so chained calls such as new
     * AParadero().withIdparadero(3).withDesparadero(text) build one object rather than copies.
     */
    public AParadero withIdparadero(Integer idparadero) {
        this.idparadero = idparadero;
        return this;
    }

    /**
     * 
     * @return
     *     The desparadero
     */
    public String getDesparadero() {
        return desparadero;
    }

    /**
     * 
     * @param desparadero
     *     The desparadero
     */
    public void setDesparadero(String desparadero) {
        this.desparadero = desparadero;
    }

    public AParadero withDesparadero(String desparadero) {
        this.desparadero = desparadero;
        return this;
    }

}
