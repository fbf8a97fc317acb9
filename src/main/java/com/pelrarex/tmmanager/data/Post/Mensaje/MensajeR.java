/*
 * Holds token, estatus, message and msystem under the same JSON keys for Gson, with a getter, a
 * setter and a chaining with method per field. No field has a default, so an object built with new
 * MensajeR() has all four values null until they are set.
 */
package com.pelrarex.tmmanager.data.Post.Mensaje;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MensajeR{

    @SerializedName("token")
    @Expose
    private String token;
    /**
     * estatus is an Integer object: compare it with equals, or unbox it only after a null check,
     * since == between two Integers compares identity outside the cached range of -128 to 127.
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

    public MensajeR withToken(String token) {
        this.token = token;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public MensajeR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MensajeR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public MensajeR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
