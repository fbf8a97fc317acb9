/*
 * Holds one element of the ASDRuta array inside a Serviciosdatos response; the JSON key is ASDRuta
 * while the element type is ASDRutum, so the class name need not match any key. Gson reads the
 * strings, an item number and a coordinate pair through their @SerializedName keys, and absent
 * keys leave the boxed fields null. The with methods assign a field and return this for chaining
 * on the same instance.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASDRutum {

    @SerializedName("item")
    @Expose
    private Integer item;
    @SerializedName("personaltraslado")
    @Expose
    private String personaltraslado;
    @SerializedName("direccion")
    @Expose
    private String direccion;
    @SerializedName("referenciaruta")
    @Expose
    private String referenciaruta;
    /**
     * Latitude and longitude are boxed Doubles, so a missing key gives null rather than 0.0. A
     * JSON number such as 12 or 12.5 arrives as 12.0 or 12.5, and the class accepts any value Gson
     * reads.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("zona")
    @Expose
    private String zona;

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public ASDRutum withItem(Integer item) {
        this.item = item;
        return this;
    }

    public String getPersonaltraslado() {
        return personaltraslado;
    }

    public void setPersonaltraslado(String personaltraslado) {
        this.personaltraslado = personaltraslado;
    }

    public ASDRutum withPersonaltraslado(String personaltraslado) {
        this.personaltraslado = personaltraslado;
        return this;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public ASDRutum withDireccion(String direccion) {
        this.direccion = direccion;
        return this;
    }

    public String getReferenciaruta() {
        return referenciaruta;
    }

    public void setReferenciaruta(String referenciaruta) {
        this.referenciaruta = referenciaruta;
    }

    public ASDRutum withReferenciaruta(String referenciaruta) {
        this.referenciaruta = referenciaruta;
        return this;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public ASDRutum withLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Setting only one of the pair leaves the other unchanged, so a caller moving a point must set
     * both latitude and longitude.
     */
    public ASDRutum withLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getZona() {
        return zona;
    }

    public void setZona(String zona) {
        this.zona = zona;
    }

    public ASDRutum withZona(String zona) {
        this.zona = zona;
        return this;
    }

}
