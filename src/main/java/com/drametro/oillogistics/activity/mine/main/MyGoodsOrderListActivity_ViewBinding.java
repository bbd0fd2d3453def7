/*
 * Links the order list screen's action bar, tab indicator and pager from its layout to the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view, and the other searches any root it is given. Each lookup throws if
 * the id is absent or the view has a different type.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGoodsOrderListActivity_ViewBinding implements Unbinder {
  private MyGoodsOrderListActivity target;

  public MyGoodsOrderListActivity_ViewBinding(MyGoodsOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsOrderListActivity_ViewBinding(MyGoodsOrderListActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGoodsOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw instead of quietly
    // repeating.
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
