package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrarex.tmmanager.data.Get.Paradero.AParadero;

import java.util.ArrayList;

/**
 * Spinner adapter for the stops (paraderos). Each row shows desparadero, and getItem returns the
 * AParadero itself. A null list shows no rows.
 */
public class AdapterParadero extends ArrayAdapter<AParadero> {

    public AdapterParadero(Context context, ArrayList<AParadero> list) {
        super(context, android.R.layout.simple_spinner_item, list != null ? list : new ArrayList<AParadero>());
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
        ((TextView) row).setText(getItem(position).getDesparadero());
        return row;
    }
}
