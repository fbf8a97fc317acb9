/*
 * Reply that Gson fills from the idempresas, estatus, message and msystem keys, the same four keys
 * and types as RegistroR. Missing keys leave nulls, and the with* methods set a field and return
 * this.
 */
package com.pelrarex.tmmanager.data.Post.Validar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidarR {

    /**
     * Integer, not int: when the reply omits idempresas this stays null, so unboxing it to an int
     * without a check throws.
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

    public ValidarR withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public ValidarR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValidarR withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * msystem is passed through unchanged as a second text field beside message.
     */
    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public ValidarR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
