/*
 * Models a JSON response that Gson fills field by field through the @SerializedName keys: the
 * scalars detalle, estatus, message and msystem plus the ASCancelar array, which becomes an
 * ArrayList of ASCancelar. Any key absent from the JSON leaves its field null, so callers must
 * null-check estatus before unboxing it and the list before iterating it. Each with method sets
 * the same field as its setter but returns this, so calls chain on one mutable instance.
 */
package com.pelrarex.tmmanager.data.Get.Servicioscancelar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Servicioscancelar {

    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("ASCancelar")
    @Expose
    private ArrayList<ASCancelar> aSCancelar = null;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msystem")
    @Expose
    private String msystem;

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Servicioscancelar withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    public ArrayList<ASCancelar> getASCancelar() {
        return aSCancelar;
    }

    public void setASCancelar(ArrayList<ASCancelar> aSCancelar) {
        this.aSCancelar = aSCancelar;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getASCancelar.
     */
    public Servicioscancelar withASCancelar(ArrayList<ASCancelar> aSCancelar) {
        this.aSCancelar = aSCancelar;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Servicioscancelar withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Servicioscancelar withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Servicioscancelar withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }

}
