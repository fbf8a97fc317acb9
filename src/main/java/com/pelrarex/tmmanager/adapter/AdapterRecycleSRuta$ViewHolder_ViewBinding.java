/*
 * Wires a route row holder to its four text views. The constructor looks up each id in the
 * inflated row, and unbind nulls the fields again.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarex.tmmanager.R;

public class AdapterRecycleSRuta$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecycleSRuta.ViewHolder target;

  public AdapterRecycleSRuta$ViewHolder_ViewBinding(AdapterRecycleSRuta.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name identifies which one failed.
    target.tv_ndireccion = Utils.findRequiredViewAsType(source, R.id.tv_ndireccion, "field 'tv_ndireccion'", TextView.class);
    target.tv_referencia = Utils.findRequiredViewAsType(source, R.id.tv_referencia, "field 'tv_referencia'", TextView.class);
    target.tv_zona = Utils.findRequiredViewAsType(source, R.id.tv_zona, "field 'tv_zona'", TextView.class);
    target.tv_ptraslado = Utils.findRequiredViewAsType(source, R.id.tv_ptraslado, "field 'tv_ptraslado'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterRecycleSRuta.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ndireccion = null;
    target.tv_referencia = null;
    target.tv_zona = null;
    target.tv_ptraslado = null;
  }
}
