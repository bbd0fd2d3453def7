/*
 * Looks up the six views of ConfirmAccountActivity by id and clears them on unbind.
 * findRequiredViewAsType throws if an id is absent or its view is not of the expected class, and
 * names the field in the message. After unbind has nulled every field, a second call throws
 * IllegalStateException.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ConfirmAccountActivity_ViewBinding implements Unbinder {
  private ConfirmAccountActivity target;

  public ConfirmAccountActivity_ViewBinding(ConfirmAccountActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmAccountActivity_ViewBinding(ConfirmAccountActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.llChooseBankcard = Utils.findRequiredViewAsType(source, R.id.ll_choose_bankcard, "field 'llChooseBankcard'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvBankPersonname = Utils.findRequiredViewAsType(source, R.id.tv_bank_personname, "field 'tvBankPersonname'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmAccountActivity target = this.target;
    // The target is cleared before the fields, so the binding can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.llChooseBankcard = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvBankPersonname = null;
    target.tvWithdrawal = null;
  }
}
