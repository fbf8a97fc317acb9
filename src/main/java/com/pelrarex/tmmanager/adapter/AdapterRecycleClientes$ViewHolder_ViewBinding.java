/*
 * Binds each view field of an AdapterRecycleClientes row holder to its child in the inflated row,
 * found by resource id, and unbind clears them again. The constructor must run against the row
 * view before the holder's bind sets text or listeners, and unbind may run only once.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrarex.tmmanager.R;

public class AdapterRecycleClientes$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecycleClientes.ViewHolder target;

  public AdapterRecycleClientes$ViewHolder_ViewBinding(AdapterRecycleClientes.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // text names the field in that error.
    target.siv_cliente = Utils.findRequiredViewAsType(source, R.id.siv_cliente, "field 'siv_cliente'", ShapeableImageView.class);
    target.tv_ruc = Utils.findRequiredViewAsType(source, R.id.tv_ruc, "field 'tv_ruc'", TextView.class);
    target.tv_cliente = Utils.findRequiredViewAsType(source, R.id.tv_cliente, "field 'tv_cliente'", TextView.class);
    target.tv_tipopago = Utils.findRequiredViewAsType(source, R.id.tv_tipopago, "field 'tv_tipopago'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.iv_opciones = Utils.findRequiredViewAsType(source, R.id.iv_opciones, "field 'iv_opciones'", ImageView.class);
    target.linear_item = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'linear_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRecycleClientes.ViewHolder target = this.target;
    // A second unbind fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siv_cliente = null;
    target.tv_ruc = null;
    target.tv_cliente = null;
    target.tv_tipopago = null;
    target.tv_estado = null;
    target.iv_opciones = null;
    target.linear_item = null;
  }
}
