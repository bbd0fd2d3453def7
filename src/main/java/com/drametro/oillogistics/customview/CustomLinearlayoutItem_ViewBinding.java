/*
 * Connects CustomLinearlayoutItem's title and status fields to the views with matching ids, and
 * clears them in unbind. The one-argument constructor searches the item itself. A second unbind
 * throws IllegalStateException.
 */
package com.drametro.oillogistics.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CustomLinearlayoutItem_ViewBinding implements Unbinder {
  private CustomLinearlayoutItem target;

  public CustomLinearlayoutItem_ViewBinding(CustomLinearlayoutItem target) {
    this(target, target);
  }

  public CustomLinearlayoutItem_ViewBinding(CustomLinearlayoutItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or its view has another
    // type.
    target.mTvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'mTvActionTitle'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomLinearlayoutItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionTitle = null;
    target.tvStatue = null;
  }
}
