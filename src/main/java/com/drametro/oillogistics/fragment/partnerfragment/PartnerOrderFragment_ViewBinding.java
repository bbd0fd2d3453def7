/*
 * Binds PartnerOrderFragment's status bar placeholder, action bar, tab indicator and pager, and
 * clears all four fields on unbind.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PartnerOrderFragment_ViewBinding implements Unbinder {
  private PartnerOrderFragment target;

  public PartnerOrderFragment_ViewBinding(PartnerOrderFragment target, View source) {
    this.target = target;

    // The status bar placeholder is taken as a plain View with no type check. The other three
    // lookups are checked against their classes and throw on a mismatch.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PartnerOrderFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.actionbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
