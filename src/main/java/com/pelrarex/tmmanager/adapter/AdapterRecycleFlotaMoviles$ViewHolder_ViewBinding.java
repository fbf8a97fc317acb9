/*
 * Wires the eleven view fields of an AdapterRecycleFlotaMoviles row holder to the children of one
 * inflated row, found by resource id, and clears them again in unbind. Construction has to finish
 * before the holder's bind fills text and sets listeners; after unbind the holder's views are
 * null, and calling unbind twice throws.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrarex.tmmanager.R;

public class AdapterRecycleFlotaMoviles$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecycleFlotaMoviles.ViewHolder target;

  public AdapterRecycleFlotaMoviles$ViewHolder_ViewBinding(
      AdapterRecycleFlotaMoviles.ViewHolder target, View source) {
    // target is kept so unbind can reach the same holder, and it doubles as the flag that the
    // bindings are still live.
    this.target = target;

    // A missing id or a view of another class throws right away, with the quoted field text in the
    // message, so the row layout must hold all eleven ids.
    target.siv_conductor = Utils.findRequiredViewAsType(source, R.id.siv_conductor, "field 'siv_conductor'", ShapeableImageView.class);
    target.tv_movil = Utils.findRequiredViewAsType(source, R.id.tv_movil, "field 'tv_movil'", TextView.class);
    target.tv_datasociado = Utils.findRequiredViewAsType(source, R.id.tv_datasociado, "field 'tv_datasociado'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.tv_paselan = Utils.findRequiredViewAsType(source, R.id.tv_paselan, "field 'tv_paselan'", TextView.class);
    target.tv_placa = Utils.findRequiredViewAsType(source, R.id.tv_placa, "field 'tv_placa'", TextView.class);
    target.tv_datvehiculo = Utils.findRequiredViewAsType(source, R.id.tv_datvehiculo, "field 'tv_datvehiculo'", TextView.class);
    target.tv_fechor = Utils.findRequiredViewAsType(source, R.id.tv_fechor, "field 'tv_fechor'", TextView.class);
    target.tv_turno = Utils.findRequiredViewAsType(source, R.id.tv_turno, "field 'tv_turno'", TextView.class);
    target.tv_cantidadproduccion = Utils.findRequiredViewAsType(source, R.id.tv_cantidadproduccion, "field 'tv_cantidadproduccion'", TextView.class);
    target.iv_opciones = Utils.findRequiredViewAsType(source, R.id.iv_opciones, "field 'iv_opciones'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterRecycleFlotaMoviles.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeat call hits the check above instead of
    // clearing anything.
    this.target = null;

    target.siv_conductor = null;
    target.tv_movil = null;
    target.tv_datasociado = null;
    target.tv_estado = null;
    target.tv_paselan = null;
    target.tv_placa = null;
    target.tv_datvehiculo = null;
    target.tv_fechor = null;
    target.tv_turno = null;
    target.tv_cantidadproduccion = null;
    target.iv_opciones = null;
  }
}
