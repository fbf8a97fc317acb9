/*
 * Looks up the five TextView fields of an AdapterRecycleServiciosProceso.ViewHolder by id in its
 * row view and nulls them on unbind. unbind can run once per binding: it clears target first, so a
 * second call throws.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarex.tmmanager.R;

public class AdapterRecycleServiciosProceso$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecycleServiciosProceso.ViewHolder target;

  @UiThread
  public AdapterRecycleServiciosProceso$ViewHolder_ViewBinding(
      AdapterRecycleServiciosProceso.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or is not a TextView, so the row layout
    // must hold all five ids.
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.tv_movil = Utils.findRequiredViewAsType(source, R.id.tv_movil, "field 'tv_movil'", TextView.class);
    target.tv_observaciones = Utils.findRequiredViewAsType(source, R.id.tv_observaciones, "field 'tv_observaciones'", TextView.class);
    target.tv_agente = Utils.findRequiredViewAsType(source, R.id.tv_agente, "field 'tv_agente'", TextView.class);
    target.tv_fechor = Utils.findRequiredViewAsType(source, R.id.tv_fechor, "field 'tv_fechor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRecycleServiciosProceso.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_estado = null;
    target.tv_movil = null;
    target.tv_observaciones = null;
    target.tv_agente = null;
    target.tv_fechor = null;
  }
}
