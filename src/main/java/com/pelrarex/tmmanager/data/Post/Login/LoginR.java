/*
 * Holds idusuario, estatus, message and msystem, which Gson fills from JSON keys of the same
 * names, with one getter and one setter per field and no chaining methods.
 */
package com.pelrarex.tmmanager.data.Post.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginR{

    /**
     * idusuario and estatus are boxed Integers, so JSON lacking either key yields null from the
     * getter rather than zero.
     */
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

}
