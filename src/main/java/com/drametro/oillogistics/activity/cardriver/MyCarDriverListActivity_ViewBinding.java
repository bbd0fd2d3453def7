/*
 * Binds MyCarDriverListActivity's back button, tab indicator and ViewPager fields from the layout,
 * and nulls them again in unbind; no click listeners are attached here.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCarDriverListActivity_ViewBinding implements Unbinder {
  private MyCarDriverListActivity target;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole activity
   * content.
   */
  public MyCarDriverListActivity_ViewBinding(MyCarDriverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCarDriverListActivity_ViewBinding(MyCarDriverListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCarDriverListActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
