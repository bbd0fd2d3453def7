/*
 * Binds the carrier hall fragment's indicator, search icon and pager into its fields, and nulls
 * them on unbind.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CarrierHallFragment_ViewBinding implements Unbinder {
  private CarrierHallFragment target;

  /**
   * Each view is a required lookup by id and is cast to its field type, so a missing or mistyped
   * view throws here.
   */
  public CarrierHallFragment_ViewBinding(CarrierHallFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CarrierHallFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.ivSearch = null;
    target.viewPager = null;
  }
}
