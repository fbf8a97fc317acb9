/*
 * Holds one entry of the APersonal array in a Personal reply, with Gson copying eight JSON keys
 * into same-named fields. Only idpersonalempresa is numeric and only idcondicion is boolean. The
 * other six, including email and fotourl, are kept as the raw strings sent, with no format check.
 * Every field is a boxed or reference type, so any key the reply omits reads back as null.
 */
package com.pelrarex.tmmanager.data.Get.Personal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class APersonal {

    /**
     * Boxed Integer, so a missing value stays null; unboxing it to int before a null check throws
     * NullPointerException.
     */
    @SerializedName("idpersonalempresa")
    @Expose
    private Integer idpersonalempresa;
    @SerializedName("dni")
    @Expose
    private String dni;
    @SerializedName("datusuario")
    @Expose
    private String datusuario;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("perfil")
    @Expose
    private String perfil;
    @SerializedName("fotourl")
    @Expose
    private String fotourl;
    /**
     * Declared as Boolean rather than boolean, so three states are possible: true, false, or null
     * when the key is absent or null. Gson also accepts a JSON string here, reading "true" in any
     * letter case as true and any other text, such as "1", as false.
     */
    @SerializedName("idcondicion")
    @Expose
    private Boolean idcondicion;
    @SerializedName("estado")
    @Expose
    private String estado;

    /**
     * 
     * @return
     *     The idpersonalempresa
     */
    public Integer getIdpersonalempresa() {
        return idpersonalempresa;
    }

    /**
     * 
     * @param idpersonalempresa
     *     The idpersonalempresa
     */
    public void setIdpersonalempresa(Integer idpersonalempresa) {
        this.idpersonalempresa = idpersonalempresa;
    }

    public APersonal withIdpersonalempresa(Integer idpersonalempresa) {
        this.idpersonalempresa = idpersonalempresa;
        return this;
    }

    /**
     * 
     * @return
     *     The dni
     */
    public String getDni() {
        return dni;
    }

    /**
     * 
     * @param dni
     *     The dni
     */
    public void setDni(String dni) {
        this.dni = dni;
    }

    public APersonal withDni(String dni) {
        this.dni = dni;
        return this;
    }

    /**
     * 
     * @return
     *     The datusuario
     */
    public String getDatusuario() {
        return datusuario;
    }

    /**
     * 
     * @param datusuario
     *     The datusuario
     */
    public void setDatusuario(String datusuario) {
        this.datusuario = datusuario;
    }

    public APersonal withDatusuario(String datusuario) {
        this.datusuario = datusuario;
        return this;
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public APersonal withEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * 
     * @return
     *     The perfil
     */
    public String getPerfil() {
        return perfil;
    }

    /**
     * 
     * @param perfil
     *     The perfil
     */
    public void setPerfil(String perfil) {
        this.perfil = perfil;
    }

    public APersonal withPerfil(String perfil) {
        this.perfil = perfil;
        return this;
    }

    /**
     * 
     * @return
     *     The fotourl
     */
    public String getFotourl() {
        // Returns the text exactly as decoded; nothing here checks that it forms a usable address.
        return fotourl;
    }

    /**
     * 
     * @param fotourl
     *     The fotourl
     */
    public void setFotourl(String fotourl) {
        this.fotourl = fotourl;
    }

    public APersonal withFotourl(String fotourl) {
        this.fotourl = fotourl;
        return this;
    }

    /**
     * 
     * @return
     *     The idcondicion
     */
    public Boolean getIdcondicion() {
        // Returns the boxed value. Using it directly in an if condition unboxes it and throws
        // NullPointerException when it is null, so Boolean.TRUE.equals(getIdcondicion()) is the
        // null-tolerant test.
        return idcondicion;
    }

    /**
     * 
     * @param idcondicion
     *     The idcondicion
     */
    public void setIdcondicion(Boolean idcondicion) {
        this.idcondicion = idcondicion;
    }

    public APersonal withIdcondicion(Boolean idcondicion) {
        this.idcondicion = idcondicion;
        return this;
    }

    /**
     * 
     * @return
     *     The estado
     */
    public String getEstado() {
        return estado;
    }

    /**
     * 
     * @param estado
     *     The estado
     */
    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * Sets estado on this instance and returns it, letting several with calls chain onto one
     * object.
     */
    public APersonal withEstado(String estado) {
        this.estado = estado;
        return this;
    }

}
