/*
 * Supplies the spinner of stops. AdapterSpinner inflates and labels every row; this subclass only
 * chooses which AParadero field becomes the label.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;

import com.pelrarex.tmmanager.data.Get.Paradero.AParadero;

import java.util.ArrayList;

/**
 * Spinner adapter for the stops (paraderos): each row shows desparadero.
 */
public class AdapterParadero extends AdapterSpinner<AParadero> {

    public AdapterParadero(Context context, ArrayList<AParadero> list) {
        super(context, list);
    }

    @Override
    String texto(AParadero item) {
        // A null description leaves the row blank, because TextView.setText treats null as empty
        // text.
        return item.getDesparadero();
    }
}
