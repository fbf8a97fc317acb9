/*
 * Supplies the spinner of cancellation reasons. AdapterSpinner builds both the closed row and the
 * dropdown rows; this subclass only picks the text that each ASCancelar shows.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;

import com.pelrarex.tmmanager.data.Get.Servicioscancelar.ASCancelar;

import java.util.ArrayList;

/**
 * Spinner adapter for the cancellation reasons: each row shows descancelacion.
 */
public class AdapterCancelar extends AdapterSpinner<ASCancelar> {

    public AdapterCancelar(Context context, ArrayList<ASCancelar> list) {
        super(context, list);
    }

    @Override
    String texto(ASCancelar item) {
        // A null description leaves the row blank, because TextView.setText treats null as empty
        // text.
        return item.getDescancelacion();
    }
}
