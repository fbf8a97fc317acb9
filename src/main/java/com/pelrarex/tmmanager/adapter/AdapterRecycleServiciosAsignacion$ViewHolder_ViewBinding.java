/*
 * Wires each view field of an AdapterRecycleServiciosAsignacion.ViewHolder to its child view in
 * the row layout, and clears those fields again on unbind. The constructor looks up every id under
 * source and assigns it to the holder. unbind nulls the same nine fields and works once per
 * binding, since a second call finds target null and throws.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrarex.tmmanager.R;

public class AdapterRecycleServiciosAsignacion$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which marks the binding
   * as cleared.
   */
  private AdapterRecycleServiciosAsignacion.ViewHolder target;

  @UiThread
  public AdapterRecycleServiciosAsignacion$ViewHolder_ViewBinding(
      AdapterRecycleServiciosAsignacion.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so the row layout must hold all nine ids with these types; the quoted text
    // names the field in that error.
    target.siv_conductor = Utils.findRequiredViewAsType(source, R.id.siv_conductor, "field 'siv_conductor'", ShapeableImageView.class);
    target.tv_movil = Utils.findRequiredViewAsType(source, R.id.tv_movil, "field 'tv_movil'", TextView.class);
    target.tv_datasociado = Utils.findRequiredViewAsType(source, R.id.tv_datasociado, "field 'tv_datasociado'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.tv_paselan = Utils.findRequiredViewAsType(source, R.id.tv_paselan, "field 'tv_paselan'", TextView.class);
    target.tv_placa = Utils.findRequiredViewAsType(source, R.id.tv_placa, "field 'tv_placa'", TextView.class);
    target.tv_datvehiculo = Utils.findRequiredViewAsType(source, R.id.tv_datvehiculo, "field 'tv_datvehiculo'", TextView.class);
    target.tv_fechor = Utils.findRequiredViewAsType(source, R.id.tv_fechor, "field 'tv_fechor'", TextView.class);
    target.tv_distancia = Utils.findRequiredViewAsType(source, R.id.tv_distancia, "field 'tv_distancia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRecycleServiciosAsignacion.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above instead of
    // nulling again.
    this.target = null;

    target.siv_conductor = null;
    target.tv_movil = null;
    target.tv_datasociado = null;
    target.tv_estado = null;
    target.tv_paselan = null;
    target.tv_placa = null;
    target.tv_datvehiculo = null;
    target.tv_fechor = null;
    target.tv_distancia = null;
  }
}
