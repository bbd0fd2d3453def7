/*
 * Links the history screen's action bar, tab indicator and pager from its layout to the activity's
 * fields, and nulls them again on unbind. The single-argument constructor searches the window's
 * decor view, and the other searches a supplied root. Each lookup throws when the id is missing or
 * the type differs.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
  private MyHistoryListActivity target;

  public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws.
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
