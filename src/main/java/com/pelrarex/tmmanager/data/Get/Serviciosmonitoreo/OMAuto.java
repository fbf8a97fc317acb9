/*
 * Carries two string values that Gson reads from a nested JSON object, each bound to its key by
 * @SerializedName. Each value has a getter, a setter and a chaining with-method that returns this.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMAuto {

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

    /**
     * Returns this same instance, not a copy, so the chain keeps changing one object.
     */
    public OMAuto withPlaca(String placa) {
        this.placa = placa;
        return this;
    }

    public String getDatvehiculo() {
        return datvehiculo;
    }

    public void setDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
    }

    public OMAuto withDatvehiculo(String datvehiculo) {
        this.datvehiculo = datvehiculo;
        return this;
    }

}
