/*
 * Holds three values that Gson reads from the JSON keys idacceso, imagenusuario and idcondicion,
 * with the with methods returning this instance for chaining. Any key missing from the JSON leaves
 * its field null.
 */
package com.pelrarex.tmmanager.data.Get.Servicios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class OAgente {

    /**
     * A string, unlike the numeric ids elsewhere in this package, so a JSON number here is read
     * back as its text: 7 becomes "7".
     */
    @SerializedName("idacceso")
    @Expose
    private String idacceso;
    @SerializedName("imagenusuario")
    @Expose
    private String imagenusuario;
    @SerializedName("idcondicion")
    @Expose
    private Boolean idcondicion;

    /**
     * 
     * @return
     *     The idacceso
     */
    public String getIdacceso() {
        return idacceso;
    }

    /**
     * 
     * @param idacceso
     *     The idacceso
     */
    public void setIdacceso(String idacceso) {
        this.idacceso = idacceso;
    }

    public OAgente withIdacceso(String idacceso) {
        this.idacceso = idacceso;
        return this;
    }

    /**
     * 
     * @return
     *     The imagenusuario
     */
    public String getImagenusuario() {
        return imagenusuario;
    }

    /**
     * 
     * @param imagenusuario
     *     The imagenusuario
     */
    public void setImagenusuario(String imagenusuario) {
        this.imagenusuario = imagenusuario;
    }

    public OAgente withImagenusuario(String imagenusuario) {
        this.imagenusuario = imagenusuario;
        return this;
    }

    /**
     * 
     * @return
     *     The idcondicion
     */
    public Boolean getIdcondicion() {
        // May return null; as with APersonal.idcondicion, test it with Boolean.TRUE.equals rather
        // than unboxing it directly.
        return idcondicion;
    }

    /**
     * 
     * @param idcondicion
     *     The idcondicion
     */
    public void setIdcondicion(Boolean idcondicion) {
        this.idcondicion = idcondicion;
    }

    public OAgente withIdcondicion(Boolean idcondicion) {
        this.idcondicion = idcondicion;
        return this;
    }

}
