/*
 * Holds the single OSDAsuto object nested in a Serviciosdatos response, with the strings placa and
 * datvehiculo read by Gson from keys of the same names; absent keys leave them null, and the with
 * methods return this for chaining.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosdatos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OSDAsuto {

    @SerializedName("placa")
    @Expose
    private String placa;
    @SerializedName("datvehiculo")
    @Expose
    private String datvehiculo;

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public OSDAsuto withPlaca(String placa) {
        this.placa = placa;
        return this;
    }

    public String getDatvehiculo() {
        return datvehiculo;
    }

    public void setDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
    }

    public OSDAsuto withDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
        return this;
    }

}
