/*
 * Holds five values that Gson reads from or writes to the JSON keys codigomanager, codigodesktop,
 * estatus, message and msystem, exposing each through a getter, a setter and a with method that
 * returns this. The accessors are listed in a different order from the fields, which has no effect
 * on the JSON, since Gson matches by key name, not position.
 */
package com.pelrarex.tmmanager.data.Post.Codigos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodigosR{

    /**
     * Both codes are Strings taken from the JSON as given; a missing key leaves null, while an
     * explicit empty value gives an empty string, so null and empty are distinct cases.
     */
    @SerializedName("codigomanager")
    @Expose
    private String codigomanager;
    @SerializedName("codigodesktop")
    @Expose
    private String codigodesktop;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    public String getCodigodesktop() {
        return codigodesktop;
    }

    public void setCodigodesktop(String codigodesktop) {
        this.codigodesktop = codigodesktop;
    }

    public CodigosR withCodigodesktop(String codigodesktop) {
        this.codigodesktop = codigodesktop;
        return this;
    }

    public String getCodigomanager() {
        return codigomanager;
    }

    public void setCodigomanager(String codigomanager) {
        this.codigomanager = codigomanager;
    }

    public CodigosR withCodigomanager(String codigomanager) {
        this.codigomanager = codigomanager;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public CodigosR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CodigosR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public CodigosR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
