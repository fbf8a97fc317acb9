package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrarex.tmmanager.data.Get.Servicioscancelar.ASCancelar;

import java.util.ArrayList;

/**
 * Spinner adapter for the cancellation reasons. Each row shows descancelacion, and getItem returns
 * the ASCancelar itself. A null list shows no rows.
 */
public class AdapterCancelar extends ArrayAdapter<ASCancelar> {

    public AdapterCancelar(Context context, ArrayList<ASCancelar> list) {
        super(context, android.R.layout.simple_spinner_item, list != null ? list : new ArrayList<ASCancelar>());
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View row, int position) {
        ((TextView) row).setText(getItem(position).getDescancelacion());
        return row;
    }
}
