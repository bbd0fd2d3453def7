/*
 * Finds the four TextViews of SelectMapDialog by id in a source view and stores them in its
 * package-private fields; unbind clears them again.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SelectMapDialog_ViewBinding implements Unbinder {
  private SelectMapDialog target;

  public SelectMapDialog_ViewBinding(SelectMapDialog target) {
    // Uses the window's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMapDialog_ViewBinding(SelectMapDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, so the layout must
    // keep these ids and types.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.tvDaohang = Utils.findRequiredViewAsType(source, R.id.tv_daohang, "field 'tvDaohang'", TextView.class);
    target.tvGaode = Utils.findRequiredViewAsType(source, R.id.tv_gaode, "field 'tvGaode'", TextView.class);
    target.tvBaidu = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'tvBaidu'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectMapDialog target = this.target;
    // A second unbind throws, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tvDaohang = null;
    target.tvGaode = null;
    target.tvBaidu = null;
  }
}
