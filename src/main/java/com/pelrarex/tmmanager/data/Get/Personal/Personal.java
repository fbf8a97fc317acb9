/*
 * Mirrors a whole JSON reply carrying a list of APersonal entries under the key APersonal, plus
 * the detalle, estatus, message and msystem fields shared with Paradero and Paraderoregistrados.
 * Gson fills each field from its key and leaves it null when the key is missing, so both the list
 * and estatus need null checks before use. The with methods change this instance and return it for
 * chaining.
 */
package com.pelrarex.tmmanager.data.Get.Personal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Personal {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * The annotation bridges the field name and the capitalised JSON key. [] decodes to an empty
     * list, while an absent key or null keeps this null, for example in a reply like
     * {"estatus":0}.
     */
    @SerializedName("APersonal")
    @Expose
    private ArrayList<APersonal> aPersonal = null;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    /**
     * 
     * @return
     *     The detalle
     */
    public String getDetalle() {
        return detalle;
    }

    /**
     * 
     * @param detalle
     *     The detalle
     */
    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Personal withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * 
     * @return
     *     The aPersonal
     */
    public ArrayList<APersonal> getAPersonal() {
        // Returns the live list, not a copy, so changes to it show up in this object.
        return aPersonal;
    }

    /**
     * 
     * @param aPersonal
     *     The APersonal
     */
    public void setAPersonal(ArrayList<APersonal> aPersonal) {
        this.aPersonal = aPersonal;
    }

    public Personal withAPersonal(ArrayList<APersonal> aPersonal) {
        this.aPersonal = aPersonal;
        return this;
    }

    /**
     * 
     * @return
     *     The estatus
     */
    public Integer getEstatus() {
        return estatus;
    }

    /**
     * 
     * @param estatus
     *     The estatus
     */
    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Personal withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Personal withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 
     * @return
     *     The msystem
     */
    public String getMsystem() {
        return msystem;
    }

    /**
     * 
     * @param msystem
     *     The msystem
     */
    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Personal withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
