/*
 * Assigns the fragment's MagicIndicator and ViewPager fields from the layout by id, and nulls them
 * on unbind; a missing or mistyped view makes the lookup throw.
 */
package com.drametro.oillogistics.fragment.income;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WithdrawaListFragment_ViewBinding implements Unbinder {
  private WithdrawaListFragment target;

  public WithdrawaListFragment_ViewBinding(WithdrawaListFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WithdrawaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind a second time throws, since target is cleared here.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
