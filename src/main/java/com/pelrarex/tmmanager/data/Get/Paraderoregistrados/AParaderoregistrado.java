/*
 * Holds one entry of the AParaderoregistrados array, with Gson copying the keys contar, imaasoc,
 * datasoc, movil and hora into the matching fields. Only contar is numeric. The other four, hora
 * included, stay as the raw JSON text with no parsing or validation here, so any format check
 * falls to the caller.
 */
package com.pelrarex.tmmanager.data.Get.Paraderoregistrados;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AParaderoregistrado {

    /**
     * Boxed so that an absent or null contar stays null instead of becoming 0; unboxing it into an
     * int without a check throws NullPointerException. A quoted number such as "4" still reads as
     * 4, while a fractional one such as 4.5 makes Gson fail.
     */
    @SerializedName("contar")
    @Expose
    private Integer contar;
    @SerializedName("imaasoc")
    @Expose
    private String imaasoc;
    @SerializedName("datasoc")
    @Expose
    private String datasoc;
    @SerializedName("movil")
    @Expose
    private String movil;
    @SerializedName("hora")
    @Expose
    private String hora;

    /**
     * 
     * @return
     *     The contar
     */
    public Integer getContar() {
        return contar;
    }

    /**
     * 
     * @param contar
     *     The contar
     */
    public void setContar(Integer contar) {
        this.contar = contar;
    }

    public AParaderoregistrado withContar(Integer contar) {
        this.contar = contar;
        return this;
    }

    /**
     * 
     * @return
     *     The imaasoc
     */
    public String getImaasoc() {
        return imaasoc;
    }

    /**
     * 
     * @param imaasoc
     *     The imaasoc
     */
    public void setImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
    }

    public AParaderoregistrado withImaasoc(String imaasoc) {
        this.imaasoc = imaasoc;
        return this;
    }

    /**
     * 
     * @return
     *     The datasoc
     */
    public String getDatasoc() {
        return datasoc;
    }

    /**
     * 
     * @param datasoc
     *     The datasoc
     */
    public void setDatasoc(String datasoc) {
        this.datasoc = datasoc;
    }

    public AParaderoregistrado withDatasoc(String datasoc) {
        this.datasoc = datasoc;
        return this;
    }

    /**
     * 
     * @return
     *     The movil
     */
    public String getMovil() {
        return movil;
    }

    /**
     * 
     * @param movil
     *     The movil
     */
    public void setMovil(String movil) {
        this.movil = movil;
    }

    public AParaderoregistrado withMovil(String movil) {
        this.movil = movil;
        return this;
    }

    /**
     * 
     * @return
     *     The hora
     */
    public String getHora() {
        return hora;
    }

    /**
     * 
     * @param hora
     *     The hora
     */
    public void setHora(String hora) {
        this.hora = hora;
    }

    /**
     * Like the other with methods, sets the field on this instance and returns it for chaining.
     */
    public AParaderoregistrado withHora(String hora) {
        this.hora = hora;
        return this;
    }

}
