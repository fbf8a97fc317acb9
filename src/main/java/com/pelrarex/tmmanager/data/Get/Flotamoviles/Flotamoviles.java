/*
 * Holds a fleet response: Gson reads the status keys and the AFMoviles array, turning each array
 * element into an AFMovile. The getter hands back the stored list itself, so changes a caller
 * makes to it are seen by this object too. Setters and with methods replace the reference. Fields
 * declared after the methods are still mapped, since Gson binds by field and key name, not by
 * position.
 */
package com.pelrarex.tmmanager.data.Get.Flotamoviles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Flotamoviles {
    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("msystem")
    @Expose
    private String msystem;
    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Flotamoviles withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The explicit initializer only repeats the default. A response without this key leaves
     * getAFMoviles returning null, not an empty list.
     */
    @SerializedName("AFMoviles")
    @Expose
    private ArrayList<AFMovile> aFMoviles = null;

    public ArrayList<AFMovile> getAFMoviles() {
        return aFMoviles;
    }

    public void setAFMoviles(ArrayList<AFMovile> aFMoviles) {
        this.aFMoviles = aFMoviles;
    }

    public Flotamoviles withAFMoviles(ArrayList<AFMovile> aFMoviles) {
        this.aFMoviles = aFMoviles;
        return this;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Flotamoviles withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Flotamoviles withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Flotamoviles withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }


}
