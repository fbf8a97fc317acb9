/*
 * Maps a JSON object with the keys "aceptacion", "idestador", "estatus", "message", "msystem" and
 * "token" onto fields through @SerializedName. Each field has a getter, a setter and a with-method
 * that returns this for chaining. The token accessors come first in the class, but the order of
 * methods has no effect on Gson mapping.
 */
package com.pelrarex.tmmanager.data.Post.AsignacionServicio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AsignacionR {

    /**
     * Three fields are boxed Integers, so any of them missing from the JSON reads back as null,
     * and unboxing it to int throws NullPointerException.
     */
    @SerializedName("aceptacion")
    @Expose
    private Integer aceptacion;
    @SerializedName("idestador")
    @Expose
    private Integer idestador;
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
     * Kept as a plain String, with no parsing or checks in this class.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Changes and returns this instance rather than a copy.
     */
    public AsignacionR withToken(String token) {
        this.token = token;
        return this;
    }

    public Integer getAceptacion() {
        return aceptacion;
    }

    public void setAceptacion(Integer aceptacion) {
        this.aceptacion = aceptacion;
    }

    public AsignacionR withAceptacion(Integer aceptacion) {
        this.aceptacion = aceptacion;
        return this;
    }

    public Integer getIdestador() {
        return idestador;
    }

    public void setIdestador(Integer idestador) {
        this.idestador = idestador;
    }

    public AsignacionR withIdestador(Integer idestador) {
        this.idestador = idestador;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public AsignacionR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AsignacionR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public AsignacionR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
