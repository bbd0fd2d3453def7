/*
 * Connects AuthenticateLicensorSuccessActivity's action bar and phone text view from a source
 * view. It binds no clicks, so unbind only clears the two fields and the target, and a second call
 * throws.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AuthenticateLicensorSuccessActivity_ViewBinding implements Unbinder {
  private AuthenticateLicensorSuccessActivity target;

  public AuthenticateLicensorSuccessActivity_ViewBinding(
      AuthenticateLicensorSuccessActivity target) {
    // Defaults the source to the window's decor view, so both views are looked up across the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateLicensorSuccessActivity_ViewBinding(
      AuthenticateLicensorSuccessActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticateLicensorSuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvPhone = null;
  }
}
