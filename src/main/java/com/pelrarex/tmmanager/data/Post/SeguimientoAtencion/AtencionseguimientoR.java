/*
 * Reply that Gson fills from JSON: a token string plus the estatus, message and msystem fields,
 * each left null when its key is missing. Accessors only get or set, and the with* methods set a
 * field and return this for chaining.
 */
package com.pelrarex.tmmanager.data.Post.SeguimientoAtencion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AtencionseguimientoR {

    /**
     * Holds the token text as received; nothing here stores or applies it.
     */
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * Boxed, so a missing estatus is null; unboxing it to int without a check throws a
     * NullPointerException.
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AtencionseguimientoR withToken(String token) {
        this.token = token;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public AtencionseguimientoR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AtencionseguimientoR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public AtencionseguimientoR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
