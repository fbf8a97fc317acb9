/*
 * Holds a JSON reply that Gson fills by key: the Integer idempresas and estatus plus the strings
 * message and msystem. Values are read back through getters, while setters and chainable with*
 * methods allow building one by hand.
 */
package com.pelrarex.tmmanager.data.Post.Registro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistroR {

    /**
     * Boxed Integer, so a reply without this key leaves null rather than 0; unboxing it into an
     * int would then throw.
     */
    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    /**
     * Sets the field on this same object and returns it so calls chain, e.g. new
     * RegistroR().withEstatus(1).withMessage(m).
     */
    public RegistroR withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public RegistroR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RegistroR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public RegistroR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
