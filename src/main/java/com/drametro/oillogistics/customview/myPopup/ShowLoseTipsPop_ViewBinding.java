/*
 * Binds the tip text field of ShowLoseTipsPop to the tv_tips view in its content and clears it on
 * unbind.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ShowLoseTipsPop_ViewBinding implements Unbinder {
  private ShowLoseTipsPop target;

  public ShowLoseTipsPop_ViewBinding(ShowLoseTipsPop target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowLoseTipsPop target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
