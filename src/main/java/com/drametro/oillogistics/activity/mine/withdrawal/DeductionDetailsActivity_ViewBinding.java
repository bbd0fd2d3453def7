/*
 * Binds the deduction-detail screen's widgets to the activity's fields by looking each one up by
 * id under a source view and checking its type. No click handlers are attached here; the
 * customer-service row's tap is set by the activity itself. unbind() clears every field and
 * refuses to run twice.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

// 抵扣详情
public class DeductionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind().
   */
  private DeductionDetailsActivity target;

  public DeductionDetailsActivity_ViewBinding(DeductionDetailsActivity target) {
    // Looks up views under the window's decor view, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public DeductionDetailsActivity_ViewBinding(DeductionDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, naming the field in the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWithdrawalNum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_num, "field 'tvWithdrawalNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
    target.tvWithdrawalOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_ordernum, "field 'tvWithdrawalOrdernum'", TextView.class);
    // Bound only as a field; its click listener comes from the activity.
    target.llCallservice = Utils.findRequiredViewAsType(source, R.id.ll_callservice, "field 'llCallservice'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeductionDetailsActivity target = this.target;
    // Guards against clearing the bindings a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvWithdrawalNum = null;
    target.tvTime = null;
    target.tvWithdrawalAmount = null;
    target.tvWithdrawalOrdernum = null;
    target.llCallservice = null;
    target.recyclerView = null;
  }
}
