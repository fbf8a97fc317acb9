/*
 * Supplies the spinner of withdrawal reasons. AdapterSpinner inflates and labels every row; this
 * subclass only chooses which ASRetiro field becomes the label.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;

import com.pelrarex.tmmanager.data.Get.Serviciosretirar.ASRetiro;

import java.util.ArrayList;

/**
 * Spinner adapter for the reasons for withdrawing a mobile: each row shows desretiro.
 */
public class AdapterRetirar extends AdapterSpinner<ASRetiro> {

    public AdapterRetirar(Context context, ArrayList<ASRetiro> list) {
        super(context, list);
    }

    @Override
    String texto(ASRetiro item) {
        // A null description leaves the row blank, because TextView.setText treats null as empty
        // text.
        return item.getDesretiro();
    }
}
