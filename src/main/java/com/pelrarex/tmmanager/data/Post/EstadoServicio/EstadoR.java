/*
 * Holds condicion, token, idestador, estatus, message and msystem under the same JSON keys for
 * Gson, each reachable by a getter, a setter and a with method that returns this. The fields are
 * plain mutable state with no validation, so an instance read from JSON reflects exactly which
 * keys were present: any absent key leaves its field null.
 */
package com.pelrarex.tmmanager.data.Post.EstadoServicio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstadoR{

    @SerializedName("condicion")
    @Expose
    private Integer condicion;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The idestador accessors come first in the class although the field is declared third; Gson
     * maps by key, so member order has no effect on the JSON.
     */
    @SerializedName("idestador")
    @Expose
    private Integer idestador;
    /**
     * A JSON estatus value that is not a whole number, such as a decimal or text, makes Gson's
     * deserialization throw rather than leaving the field null.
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

    public Integer getIdestador() {
        return idestador;
    }

    public void setIdestador(Integer idestador) {
        this.idestador = idestador;
    }

    public EstadoR withIdestador(Integer idestador) {
        this.idestador = idestador;
        return this;
    }

    public Integer getCondicion() {
        return condicion;
    }

    public void setCondicion(Integer condicion) {
        this.condicion = condicion;
    }

    public EstadoR withCondicion(Integer condicion) {
        this.condicion = condicion;
        return this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public EstadoR withToken(String token) {
        this.token = token;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public EstadoR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EstadoR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public EstadoR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
