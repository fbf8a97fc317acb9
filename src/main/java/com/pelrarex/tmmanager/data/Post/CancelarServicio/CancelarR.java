/*
 * Carries the seven keys condicion, token, tandroid, tios, estatus, message and msystem as
 * Gson-annotated fields, each with a getter, a setter and a chaining with method. The class does
 * no parsing itself: Gson fills the private fields by reflection using the SerializedName keys,
 * and JSON keys that match no field are ignored.
 */
package com.pelrarex.tmmanager.data.Post.CancelarServicio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelarR{

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation, and every field here carries it, so all seven take
     * part either way.
     */
    @SerializedName("condicion")
    @Expose
    private Integer condicion;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("tandroid")
    @Expose
    private String tandroid;
    @SerializedName("tios")
    @Expose
    private String tios;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    public Integer getCondicion() {
        return condicion;
    }

    public void setCondicion(Integer condicion) {
        this.condicion = condicion;
    }

    /**
     * Assigns in place and returns this rather than a copy, so a chain such as new
     * CancelarR().withEstatus(1).withMessage(m) leaves both values on one object.
     */
    public CancelarR withCondicion(Integer condicion) {
        this.condicion = condicion;
        return this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CancelarR withToken(String token) {
        this.token = token;
        return this;
    }

    public String getTandroid() {
        return tandroid;
    }

    public void setTandroid(String tandroid) {
        this.tandroid = tandroid;
    }

    public CancelarR withTandroid(String tandroid) {
        this.tandroid = tandroid;
        return this;
    }

    public String getTios() {
        return tios;
    }

    public void setTios(String tios) {
        this.tios = tios;
    }

    public CancelarR withTios(String tios) {
        this.tios = tios;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public CancelarR withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CancelarR withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public CancelarR withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
