/*
 * Connects the six annotated view fields of ShowDataPop to views found in its content, and clears
 * them again on unbind.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ShowDataPop_ViewBinding implements Unbinder {
  private ShowDataPop target;

  public ShowDataPop_ViewBinding(ShowDataPop target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or if the view has another type, so the
    // layout must contain all six ids.
    target.fPrice = Utils.findRequiredViewAsType(source, R.id.f_price, "field 'fPrice'", TextView.class);
    target.llO = Utils.findRequiredViewAsType(source, R.id.ll_o, "field 'llO'", LinearLayout.class);
    target.sPrice = Utils.findRequiredViewAsType(source, R.id.s_price, "field 'sPrice'", TextView.class);
    target.llT = Utils.findRequiredViewAsType(source, R.id.ll_t, "field 'llT'", LinearLayout.class);
    target.tPrice = Utils.findRequiredViewAsType(source, R.id.t_price, "field 'tPrice'", TextView.class);
    target.llTh = Utils.findRequiredViewAsType(source, R.id.ll_th, "field 'llTh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowDataPop target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to its views.
    target.fPrice = null;
    target.llO = null;
    target.sPrice = null;
    target.llT = null;
    target.tPrice = null;
    target.llTh = null;
  }
}
