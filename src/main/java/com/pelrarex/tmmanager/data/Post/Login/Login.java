/*
 * Holds idempresas as an Integer and idagente as a String for Gson under those JSON keys; unlike
 * its sibling classes it offers only getters and setters, with no chaining with methods.
 */
package com.pelrarex.tmmanager.data.Post.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login{

    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;
    @SerializedName("idagente")
    @Expose
    private String idagente;

    public String getIdagente() {
        return idagente;
    }

    public void setIdagente(String idagente) {
        this.idagente = idagente;
    }

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }
}
