/*
 * Attaches a holder's photo view and three text views to the views of the inflated row. The
 * constructor looks each id up and assigns it to the matching field, and unbind nulls all four
 * fields.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrarex.tmmanager.R;

public class AdapterRecycleSPersonal$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecycleSPersonal.ViewHolder target;

  public AdapterRecycleSPersonal$ViewHolder_ViewBinding(AdapterRecycleSPersonal.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field name in the message
    // rather than leaving the field null.
    target.siv_personal = Utils.findRequiredViewAsType(source, R.id.siv_personal, "field 'siv_personal'", ShapeableImageView.class);
    target.tv_datusuario = Utils.findRequiredViewAsType(source, R.id.tv_datusuario, "field 'tv_datusuario'", TextView.class);
    target.tv_tprincipal = Utils.findRequiredViewAsType(source, R.id.tv_tprincipal, "field 'tv_tprincipal'", TextView.class);
    target.tv_tsecundario = Utils.findRequiredViewAsType(source, R.id.tv_tsecundario, "field 'tv_tsecundario'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterRecycleSPersonal.ViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siv_personal = null;
    target.tv_datusuario = null;
    target.tv_tprincipal = null;
    target.tv_tsecundario = null;
  }
}
