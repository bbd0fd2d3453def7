/*
 * Connects ActivityDialog's img and close fields to the views with those ids, and clears them
 * again on unbind.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  public ActivityDialog_ViewBinding(ActivityDialog target) {
    // By default views are looked up in the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityDialog target = this.target;
    // Unbinding a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.close = null;
  }
}
