/*
 * Wraps one idempresas Integer that Gson maps to the JSON key of that name; the with method sets
 * it and returns this for chaining.
 */
package com.pelrarex.tmmanager.data.Post.Codigos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Codigos{

    @SerializedName("idempresas")
    @Expose
    private Integer idempresas;

    public Integer getIdempresas() {
        return idempresas;
    }

    public void setIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
    }

    public Codigos withIdempresas(Integer idempresas) {
        this.idempresas = idempresas;
        return this;
    }

}
