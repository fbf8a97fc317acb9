/*
 * Maps one JSON object with the keys hora, zorigen, cantserv and categoriamovil onto fields of the
 * same names for Gson. Each field has a plain getter and setter, plus a with-method that sets it
 * and returns this for chaining. Serviciosacumulado carries a list of these objects.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosacumulado;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aservicioacumulado {

    @SerializedName("hora")
    @Expose
    private String hora;
    @SerializedName("zorigen")
    @Expose
    private String zorigen;
    /**
     * This is an Integer rather than an int, so a missing or null cantserv key leaves it null
     * instead of 0. Check it before unboxing or summing counts across entries.
     */
    @SerializedName("cantserv")
    @Expose
    private Integer cantserv;
    @SerializedName("categoriamovil")
    @Expose
    private String categoriamovil;

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Aservicioacumulado withHora(String hora) {
        this.hora = hora;
        return this;
    }

    public String getZorigen() {
        return zorigen;
    }

    public void setZorigen(String zorigen) {
        this.zorigen = zorigen;
    }

    public Aservicioacumulado withZorigen(String zorigen) {
        this.zorigen = zorigen;
        return this;
    }

    public Integer getCantserv() {
        return cantserv;
    }

    public void setCantserv(Integer cantserv) {
        this.cantserv = cantserv;
    }

    public Aservicioacumulado withCantserv(Integer cantserv) {
        this.cantserv = cantserv;
        return this;
    }

    public String getCategoriamovil() {
        return categoriamovil;
    }

    public void setCategoriamovil(String categoriamovil) {
        this.categoriamovil = categoriamovil;
    }

    public Aservicioacumulado withCategoriamovil(String categoriamovil) {
        this.categoriamovil = categoriamovil;
        return this;
    }

}
