/*
 * Finds each of the dialog's fourteen bound views by resource id and assigns it to the matching
 * field, then clears those fields again on unbind. ButterKnife.bind(this, view) in
 * OrderCancelReasonDialog reaches the two-argument constructor with the inflated layout as source.
 * The one-argument form searches the window's decor view instead.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class OrderCancelReasonDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private OrderCancelReasonDialog target;

  public OrderCancelReasonDialog_ViewBinding(OrderCancelReasonDialog target) {
    // Searches the whole window hierarchy, so it can only find the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelReasonDialog_ViewBinding(OrderCancelReasonDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class. The layout and the fields must therefore stay in step.
    target.shareFl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'shareFl'", FrameLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.reasonOne = Utils.findRequiredViewAsType(source, R.id.reason_one, "field 'reasonOne'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.reasonTwo = Utils.findRequiredViewAsType(source, R.id.reason_two, "field 'reasonTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.reasonThree = Utils.findRequiredViewAsType(source, R.id.reason_three, "field 'reasonThree'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.reasonFour = Utils.findRequiredViewAsType(source, R.id.reason_four, "field 'reasonFour'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.reasonFive = Utils.findRequiredViewAsType(source, R.id.reason_five, "field 'reasonFive'", TextView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelReasonDialog target = this.target;
    // A second unbind throws instead of running twice. target is cleared before the fields so that
    // later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFl = null;
    target.llCancel = null;
    target.reasonOne = null;
    target.ivOne = null;
    target.reasonTwo = null;
    target.ivTwo = null;
    target.reasonThree = null;
    target.ivThree = null;
    target.reasonFour = null;
    target.ivFour = null;
    target.reasonFive = null;
    target.ivFive = null;
    target.submit = null;
    target.popLayout = null;
  }
}
