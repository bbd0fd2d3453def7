/*
 * Binds a CarCateNoticeDialog's tvReset and tvConfirm fields to the TextViews with ids tv_reset
 * and tv_confirm, and nulls them again in unbind. The one-argument constructor searches the dialog
 * window's decor view, so the dialog's content must already be set.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CarCateNoticeDialog_ViewBinding implements Unbinder {
  private CarCateNoticeDialog target;

  public CarCateNoticeDialog_ViewBinding(CarCateNoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarCateNoticeDialog_ViewBinding(CarCateNoticeDialog target, View source) {
    this.target = target;

    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CarCateNoticeDialog target = this.target;
    // Unbind works once: target is cleared at the start, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReset = null;
    target.tvConfirm = null;
  }
}
