/*
 * Connects a personal row holder to the views of its inflated row. The constructor looks up each
 * id in source and stores the typed view in the matching holder field. unbind releases those
 * fields again. The constructor must run before any bind call reads the fields, and unbind may run
 * only once per binding.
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

public class AdapterRecyclePersonal$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecyclePersonal.ViewHolder target;

  public AdapterRecyclePersonal$ViewHolder_ViewBinding(AdapterRecyclePersonal.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name in the message shows which one failed.
    target.siv_cliente = Utils.findRequiredViewAsType(source, R.id.siv_cliente, "field 'siv_cliente'", ShapeableImageView.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.tv_dni = Utils.findRequiredViewAsType(source, R.id.tv_dni, "field 'tv_dni'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_perfil = Utils.findRequiredViewAsType(source, R.id.tv_perfil, "field 'tv_perfil'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.iv_opciones = Utils.findRequiredViewAsType(source, R.id.iv_opciones, "field 'iv_opciones'", ImageView.class);
    target.linear_item = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'linear_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRecyclePersonal.ViewHolder target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siv_cliente = null;
    target.tv_personal = null;
    target.tv_dni = null;
    target.tv_email = null;
    target.tv_perfil = null;
    target.tv_estado = null;
    target.iv_opciones = null;
    target.linear_item = null;
  }
}
