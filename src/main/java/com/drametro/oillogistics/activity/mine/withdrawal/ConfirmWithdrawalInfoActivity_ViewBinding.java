/*
 * Binds the confirm-withdrawal screen's widgets to the activity's fields. The constructor looks up
 * each view by id under a source view, checks its type, and stores it in the matching field on the
 * target activity. unbind() nulls those fields again and may run only once per binding.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * 确认提现信息
 */
public class ConfirmWithdrawalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; set to null by unbind() so a second unbind can be detected.
   */
  private ConfirmWithdrawalInfoActivity target;

  public ConfirmWithdrawalInfoActivity_ViewBinding(ConfirmWithdrawalInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmWithdrawalInfoActivity_ViewBinding(ConfirmWithdrawalInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class; the quoted
    // text names the field in that error.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvBankPersonname = Utils.findRequiredViewAsType(source, R.id.tv_bank_personname, "field 'tvBankPersonname'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmWithdrawalInfoActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvBankPersonname = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvAmount = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.tvWithdrawal = null;
  }
}
