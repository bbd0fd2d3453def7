/*
 * Binds a CarriageNoticeDialog's tvTitle, tvContent and tvConfirm fields to the TextViews with
 * matching ids, and nulls them in unbind. The one-argument constructor looks in the window's decor
 * view. A missing view, or a view that is not a TextView, makes findRequiredViewAsType throw.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CarriageNoticeDialog_ViewBinding implements Unbinder {
  private CarriageNoticeDialog target;

  public CarriageNoticeDialog_ViewBinding(CarriageNoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarriageNoticeDialog_ViewBinding(CarriageNoticeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CarriageNoticeDialog target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}
