/*
 * Request body with the single string idequipo, serialized by Gson under that key and set through
 * setIdequipo or the chaining withIdequipo.
 */
package com.pelrarex.tmmanager.data.Post.Validar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Validar {

    @SerializedName("idequipo")
    @Expose
    private String idequipo;

    public String getIdequipo() {
        return idequipo;
    }

    public void setIdequipo(String idequipo) {
        this.idequipo = idequipo;
    }

    public Validar withIdequipo(String idequipo) {
        this.idequipo = idequipo;
        return this;
    }

}
