/*
 * ArrayAdapter inflates the stock spinner layouts and fills them from toString. Each row is then
 * relabelled with the subclass's texto, so the item classes need no readable toString.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base of the spinner adapters: each row shows texto(item), and getItem returns the item itself.
 * A null list shows no rows.
 */
public abstract class AdapterSpinner<T> extends ArrayAdapter<T> {

    public AdapterSpinner(Context context, ArrayList<T> list) {
        // The stock spinner row's root is itself a TextView, which is what lets label cast the row
        // directly.
        super(context, android.R.layout.simple_spinner_item, list != null ? list : new ArrayList<T>());
        // Without this call, the open dropdown would reuse the compact layout of the closed
        // spinner.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    abstract String texto(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The text is set on every call, including on recycled convertViews, so a reused row never
     * keeps the previous item's label.
     */
    private View label(View row, int position) {
        ((TextView) row).setText(texto(getItem(position)));
        return row;
    }
}
