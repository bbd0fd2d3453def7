/*
 * Fills each bound view field of GoodsOrderCancelReasonDialog by looking up its id in a source
 * view, and clears those fields again on unbind. The one-argument constructor searches the dialog
 * window's decor view. The two-argument one searches any view it is given, such as the layout
 * passed to ButterKnife.bind. Every lookup goes through findRequiredViewAsType, which throws an
 * exception naming the field when the id is missing or the view has the wrong type.
 */
package com.drametro.oillogistics.customview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class GoodsOrderCancelReasonDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once set to null it marks the binding as cleared.
   */
  private GoodsOrderCancelReasonDialog target;

  public GoodsOrderCancelReasonDialog_ViewBinding(GoodsOrderCancelReasonDialog target) {
    // The decor view contains whatever was set as window content, so ids in the dialog's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderCancelReasonDialog_ViewBinding(GoodsOrderCancelReasonDialog target,
      View source) {
    this.target = target;

    // Each field is looked up the same way, and the field name in quotes only appears in the error
    // raised when a lookup fails.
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
    GoodsOrderCancelReasonDialog target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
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
