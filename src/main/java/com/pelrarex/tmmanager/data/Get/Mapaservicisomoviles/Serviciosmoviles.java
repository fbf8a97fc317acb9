/*
 * Wraps a map response that holds status keys plus three arrays, AMMoviles, AMComunidad and
 * AMServicios, which Gson turns into lists of AMMovile, AMComunidad and AMServicio objects. The
 * three lists are independent: nothing here relates an element of one list to an element of
 * another or checks that their sizes match. Getters return the stored lists themselves, and
 * setters and with methods replace the references, with the with variants returning this for
 * chaining.
 */
package com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serviciosmoviles {


    @SerializedName("detalle")
    @Expose
    private String detalle;
    @SerializedName("estatus")
    @Expose
    private Integer estatus;
    @SerializedName("msystem")
    @Expose
    private String msystem;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Each list stays null when its key is absent, and a JSON null value leaves it null too, so
     * check for null before iterating.
     */
    @SerializedName("AMMoviles")
    @Expose
    private ArrayList<AMMovile> aMMoviles = null;

    @SerializedName("AMComunidad")
    @Expose
    private ArrayList<AMComunidad> aMComunidad = null;

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public Serviciosmoviles withDetalle(String detalle) {
        this.detalle = detalle;
        return this;
    }


    /**
     * Declared below the methods but mapped the same way, since Gson matches by key and field
     * name, not by source order.
     */
    @SerializedName("AMServicios")
    @Expose
    private ArrayList<AMServicio> aMServicios = null;

    public ArrayList<AMServicio> getAMServicios() {
        return aMServicios;
    }

    public void setAMServicios(ArrayList<AMServicio> aMServicios) {
        this.aMServicios = aMServicios;
    }

    public Serviciosmoviles withAMServicios(ArrayList<AMServicio> aMServicios) {
        this.aMServicios = aMServicios;
        return this;
    }

    /* ++ mmoviles */

    public ArrayList<AMMovile> getAMMoviles() {
        return aMMoviles;
    }

    public void setAMMoviles(ArrayList<AMMovile> aMMoviles) {
        this.aMMoviles = aMMoviles;
    }

    public Serviciosmoviles withAMMoviles(ArrayList<AMMovile> aMMoviles) {
        this.aMMoviles = aMMoviles;
        return this;
    }

    /**
     * Named without a trailing s, unlike the other list getters, and matches the JSON key
     * AMComunidad exactly.
     */
    public ArrayList<AMComunidad> getAMComunidad() {
        return aMComunidad;
    }

    public void setAMComunidad(ArrayList<AMComunidad> aMComunidad) {
        this.aMComunidad = aMComunidad;
    }

    public Serviciosmoviles withAMComunidad(ArrayList<AMComunidad> aMComunidad) {
        this.aMComunidad = aMComunidad;
        return this;
    }


    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public Serviciosmoviles withEstatus(Integer estatus) {
        this.estatus = estatus;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Serviciosmoviles withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMsystem() {
        return msystem;
    }

    public void setMsystem(String msystem) {
        this.msystem = msystem;
    }

    public Serviciosmoviles withMsystem(String msystem) {
        this.msystem = msystem;
        return this;
    }


}
