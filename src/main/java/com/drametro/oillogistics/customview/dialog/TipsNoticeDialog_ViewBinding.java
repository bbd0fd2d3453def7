/*
 * Connects TipsNoticeDialog's three annotated text views to the views with matching ids, searching
 * either the dialog's decor view or a given root. A lookup fails if the id is missing or the view
 * is not a TextView. unbind nulls the stored target before clearing the fields, so calling it a
 * second time throws.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class TipsNoticeDialog_ViewBinding implements Unbinder {
  private TipsNoticeDialog target;

  public TipsNoticeDialog_ViewBinding(TipsNoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsNoticeDialog_ViewBinding(TipsNoticeDialog target, View source) {
    this.target = target;

    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReset = null;
    target.tvConfirm = null;
    target.tvContent = null;
  }
}
