package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrarex.tmmanager.data.Get.Serviciosretirar.ASRetiro;

import java.util.ArrayList;

/**
 * Spinner adapter for the reasons for withdrawing a mobile. Each row shows desretiro, and getItem
 * returns the ASRetiro itself. A null list shows no rows.
 */
public class AdapterRetirar extends ArrayAdapter<ASRetiro> {

    public AdapterRetirar(Context context, ArrayList<ASRetiro> list) {
        super(context, android.R.layout.simple_spinner_item, list != null ? list : new ArrayList<ASRetiro>());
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
        ((TextView) row).setText(getItem(position).getDesretiro());
        return row;
    }
}
