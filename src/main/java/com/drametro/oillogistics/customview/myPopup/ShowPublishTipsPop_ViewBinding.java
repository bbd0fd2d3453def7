/*
 * Binds the tip text field of ShowPublishTipsPop to the tv_tips view in its content and clears it
 * on unbind.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ShowPublishTipsPop_ViewBinding implements Unbinder {
  private ShowPublishTipsPop target;

  public ShowPublishTipsPop_ViewBinding(ShowPublishTipsPop target, View source) {
    this.target = target;

    // Fails if source has no tv_tips view or if that view is not a TextView.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowPublishTipsPop target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
