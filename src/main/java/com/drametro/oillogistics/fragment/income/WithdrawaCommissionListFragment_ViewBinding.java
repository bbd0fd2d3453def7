/*
 * Assigns the fragment's MagicIndicator and ViewPager fields from the inflated layout by id, and
 * nulls them on unbind. A missing or mistyped view makes the lookup throw, with the field named in
 * the message.
 */
package com.drametro.oillogistics.fragment.income;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WithdrawaCommissionListFragment_ViewBinding implements Unbinder {
  private WithdrawaCommissionListFragment target;

  public WithdrawaCommissionListFragment_ViewBinding(WithdrawaCommissionListFragment target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WithdrawaCommissionListFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
