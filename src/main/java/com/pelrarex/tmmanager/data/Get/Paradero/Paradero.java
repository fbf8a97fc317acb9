/*
 * Mirrors a whole JSON reply for the AParadero list: Gson maps the key AParadero onto a list of
 * AParadero items, and the keys detalle, estatus, message and msystem onto the surrounding fields.
 * Each key absent from the reply leaves its field null. A reply such as {"estatus":1} therefore
 * gives a null list, not an empty one, so callers must check it before iterating. The with methods
 * change this same instance and return it for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Paradero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Paradero {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * The Java name starts lowercase while the JSON key is AParadero, so this annotation is what
     * makes Gson match them; an empty JSON array yields an empty list, and JSON null yields null.
     */
    @SerializedName("AParadero")
    @Expose
    private ArrayList<AParadero> aParadero = null;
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

    public Paradero withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * 
     * @return
     *     The aParadero
     */
    public ArrayList<AParadero> getAParadero() {
        // Hands back the stored list itself, so adding or removing items through the result
        // changes this object.
        return aParadero;
    }

    /**
     * 
     * @param aParadero
     *     The AParadero
     */
    public void setAParadero(ArrayList<AParadero> aParadero) {
        this.aParadero = aParadero;
    }

    public Paradero withAParadero(ArrayList<AParadero> aParadero) {
        this.aParadero = aParadero;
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

    public Paradero withEstatus(Integer estatus) {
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

    public Paradero withMessage(String message) {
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

    public Paradero withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
