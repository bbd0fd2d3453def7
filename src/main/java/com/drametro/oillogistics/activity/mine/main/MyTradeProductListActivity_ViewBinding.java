/*
 * Links the product list screen's action bar, tab indicator and pager from its layout to the
 * activity's fields, and clears them on unbind. The one-argument form searches the activity
 * window's decor view, and the two-argument form searches any given root. Each lookup throws if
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

public class MyTradeProductListActivity_ViewBinding implements Unbinder {
  private MyTradeProductListActivity target;

  public MyTradeProductListActivity_ViewBinding(MyTradeProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTradeProductListActivity_ViewBinding(MyTradeProductListActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTradeProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw instead of clearing
    // twice.
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
