/*
 * Looks up the action bar, reason text and call text in the given view tree and stores them in
 * ZxReasonActivity's package-visible fields. It attaches no listeners, because the activity sets
 * its own. unbind() clears those fields once and throws on a second call.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ZxReasonActivity_ViewBinding implements Unbinder {
  private ZxReasonActivity target;

  public ZxReasonActivity_ViewBinding(ZxReasonActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZxReasonActivity_ViewBinding(ZxReasonActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    ZxReasonActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvReason = null;
    target.tvCall = null;
  }
}
