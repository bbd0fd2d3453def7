/*
 * Binds a HomeAdvertisementDialog's img, line, close and all fields to the views with matching
 * ids, and nulls all four in unbind. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run. Each lookup throws if its view is missing, and
 * the typed lookups also throw on a wrong view class.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class HomeAdvertisementDialog_ViewBinding implements Unbinder {
  private HomeAdvertisementDialog target;

  public HomeAdvertisementDialog_ViewBinding(HomeAdvertisementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdvertisementDialog_ViewBinding(HomeAdvertisementDialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Line is bound as a plain View, so no class check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdvertisementDialog target = this.target;
    // Target is cleared at the start of unbind, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.line = null;
    target.close = null;
    target.all = null;
  }
}
