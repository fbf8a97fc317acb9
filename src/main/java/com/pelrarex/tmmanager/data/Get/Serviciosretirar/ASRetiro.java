/*
 * Holds one JSON object whose single "desretiro" key Gson maps onto a String field, read and
 * written through a getter, a setter and a chaining with-method.
 */
package com.pelrarex.tmmanager.data.Get.Serviciosretirar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASRetiro {

    @SerializedName("desretiro")
    @Expose
    private String desretiro;

    public String getDesretiro() {
        return desretiro;
    }

    public void setDesretiro(String desretiro) {
        this.desretiro = desretiro;
    }

    public ASRetiro withDesretiro(String desretiro) {
        this.desretiro = desretiro;
        return this;
    }

}
