/*
 * Binds ChooseNumPop's list and close button to views in its layout, and checks that each one has
 * the expected type; unbind clears both fields and can run only once.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ConstraintHeightListView;

public class ChooseNumPop_ViewBinding implements Unbinder {
  private ChooseNumPop target;

  public ChooseNumPop_ViewBinding(ChooseNumPop target, View source) {
    this.target = target;

    target.slist = Utils.findRequiredViewAsType(source, R.id.slist, "field 'slist'", ConstraintHeightListView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseNumPop target = this.target;
    // A second unbind finds target already null and throws rather than acting again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slist = null;
    target.ivClose = null;
  }
}
