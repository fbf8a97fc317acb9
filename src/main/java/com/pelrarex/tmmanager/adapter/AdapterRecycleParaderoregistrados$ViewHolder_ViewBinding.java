/*
 * Connects the five view fields of an AdapterRecycleParaderoregistrados row holder to the inflated
 * row's children by resource id, and unbind clears them. It must run before the holder's bind uses
 * those fields.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrarex.tmmanager.R;

public class AdapterRecycleParaderoregistrados$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecycleParaderoregistrados.ViewHolder target;

  public AdapterRecycleParaderoregistrados$ViewHolder_ViewBinding(
      AdapterRecycleParaderoregistrados.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, naming the field in
    // the message.
    target.siv_conductor = Utils.findRequiredViewAsType(source, R.id.siv_conductor, "field 'siv_conductor'", ShapeableImageView.class);
    target.tv_orden = Utils.findRequiredViewAsType(source, R.id.tv_orden, "field 'tv_orden'", TextView.class);
    target.tv_datconductor = Utils.findRequiredViewAsType(source, R.id.tv_datconductor, "field 'tv_datconductor'", TextView.class);
    target.tv_movil = Utils.findRequiredViewAsType(source, R.id.tv_movil, "field 'tv_movil'", TextView.class);
    target.tv_hora = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tv_hora'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterRecycleParaderoregistrados.ViewHolder target = this.target;
    // Only one unbind is allowed; target is cleared before the fields, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siv_conductor = null;
    target.tv_orden = null;
    target.tv_datconductor = null;
    target.tv_movil = null;
    target.tv_hora = null;
  }
}
