/*
 * Finds the guide screen's pager, enter button, left and right images and page indicator in a view
 * hierarchy, and stores them in a GuidanceActivity's fields. No click listeners are set, so unbind
 * only clears the target and the five fields, and it throws if the bindings were already cleared.
 */
package com.drametro.oillogistics.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    this.target = target;

    // The pager's id is guidance_vp while the field is vp, and the error message names the field
    // so that a missing or mistyped view can be traced.
    target.vp = Utils.findRequiredViewAsType(source, R.id.guidance_vp, "field 'vp'", ViewPager.class);
    target.comeInTv = Utils.findRequiredViewAsType(source, R.id.guidance_come_in_tv, "field 'comeInTv'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.comeInTv = null;
    target.left = null;
    target.right = null;
    target.magicIndicator = null;
  }
}
