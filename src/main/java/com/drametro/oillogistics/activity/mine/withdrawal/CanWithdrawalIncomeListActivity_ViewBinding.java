/*
 * Looks up the three views of CanWithdrawalIncomeListActivity by id and clears them again on
 * unbind. findRequiredViewAsType throws if an id is absent or its view has another class, and
 * names the field in the message.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CanWithdrawalIncomeListActivity_ViewBinding implements Unbinder {
  private CanWithdrawalIncomeListActivity target;

  public CanWithdrawalIncomeListActivity_ViewBinding(CanWithdrawalIncomeListActivity target) {
    // Searches the whole window, so it only works once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CanWithdrawalIncomeListActivity_ViewBinding(CanWithdrawalIncomeListActivity target,
      View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CanWithdrawalIncomeListActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing; the target is cleared
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
