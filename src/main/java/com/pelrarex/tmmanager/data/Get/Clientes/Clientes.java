/*
 * Wraps a whole response whose JSON carries status keys beside the AClientes array, which Gson
 * turns into ACliente objects, one per element. The estatus, message, detalle and msystem values
 * are stored as received, and nothing here checks them against the list. Setters and with methods
 * write straight into the same fields, and the with variants return this for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Clientes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Clientes {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("msystem")
    @Expose
    private String msystem;
    /**
     * The JSON key starts with a capital A while the field does not, so the annotation is what
     * binds them. If the key is absent, the list stays null rather than empty.
     */
    @SerializedName("AClientes")
    @Expose
    private ArrayList<ACliente> aClientes = null;

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Clientes withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }


    public ArrayList<com.pelrarex.tmmanager.data.Get.Clientes.ACliente> getAClientes() {
        return aClientes;
    }

    public void setAClientes(ArrayList<com.pelrarex.tmmanager.data.Get.Clientes.ACliente> aClientes) {
        this.aClientes = aClientes;
    }

    public Clientes withAClientes(ArrayList<com.pelrarex.tmmanager.data.Get.Clientes.ACliente> aClientes) {
        this.aClientes = aClientes;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Clientes withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Clientes withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Clientes withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }
}
