/*
 * Links the goods source screen's action bar, tab indicator and pager from its layout to the
 * activity's fields, and nulls them on unbind. The one-argument constructor searches the window's
 * decor view, and the other searches a given root. Each lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGoodsSourceListActivity_ViewBinding implements Unbinder {
  private MyGoodsSourceListActivity target;

  public MyGoodsSourceListActivity_ViewBinding(MyGoodsSourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsSourceListActivity_ViewBinding(MyGoodsSourceListActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGoodsSourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws rather than running twice.
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
