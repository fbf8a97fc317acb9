/*
 * Mirrors a full JSON reply whose AParaderoregistrados array Gson turns into a list of
 * AParaderoregistrado entries, alongside the detalle, estatus, message and msystem fields also
 * found in Paradero and Personal. Gson fills the fields, and any key the reply lacks leaves its
 * field null. Setters and with methods store values as given, and the with forms return this same
 * instance.
 */
package com.pelrarex.tmmanager.data.Get.Paraderoregistrados;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Paraderoregistrados {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    /**
     * The explicit key is needed because the field name differs from the JSON key in its first
     * letter; a reply such as {"estatus":0} with no AParaderoregistrados key leaves this null, not
     * an empty list.
     */
    @SerializedName("AParaderoregistrados")
    @Expose
    private ArrayList<AParaderoregistrado> aParaderoregistrados = null;
    /**
     * Boxed Integer that is null when the reply omits it; unboxing it for a comparison without a
     * check throws NullPointerException.
     */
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

    public Paraderoregistrados withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    /**
     * 
     * @return
     *     The aParaderoregistrados
     */
    public ArrayList<AParaderoregistrado> getAParaderoregistrados() {
        // Returns the stored list reference itself, so edits made through it are edits to this
        // object.
        return aParaderoregistrados;
    }

    /**
     * 
     * @param aParaderoregistrados
     *     The AParaderoregistrados
     */
    public void setAParaderoregistrados(ArrayList<AParaderoregistrado> aParaderoregistrados) {
        this.aParaderoregistrados = aParaderoregistrados;
    }

    public Paraderoregistrados withAParaderoregistrados(ArrayList<AParaderoregistrado> aParaderoregistrados) {
        this.aParaderoregistrados = aParaderoregistrados;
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

    public Paraderoregistrados withEstatus(Integer estatus) {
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

    public Paraderoregistrados withMessage(String message) {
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

    public Paraderoregistrados withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
