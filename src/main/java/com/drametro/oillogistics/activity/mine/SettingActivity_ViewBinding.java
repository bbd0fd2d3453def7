/*
 * Connects SettingActivity's annotated view fields to views found by id and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches any given root. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails while binding rather than at first use. unbind drops the target reference and
 * nulls every field it set.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.NavItem;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.navPassword = Utils.findRequiredViewAsType(source, R.id.nav_password_setting, "field 'navPassword'", NavItem.class);
    target.navFeedback = Utils.findRequiredViewAsType(source, R.id.nav_feedback_setting, "field 'navFeedback'", NavItem.class);
    target.navVersion = Utils.findRequiredViewAsType(source, R.id.nav_version_setting, "field 'navVersion'", NavItem.class);
    target.navClear = Utils.findRequiredViewAsType(source, R.id.nav_clear_setting, "field 'navClear'", NavItem.class);
    target.navYstk = Utils.findRequiredViewAsType(source, R.id.nav_ystk, "field 'navYstk'", NavItem.class);
    target.navZx = Utils.findRequiredViewAsType(source, R.id.nav_zx, "field 'navZx'", NavItem.class);
    target.navYhxy = Utils.findRequiredViewAsType(source, R.id.nav_yhxy, "field 'navYhxy'", NavItem.class);
    target.llZx = Utils.findRequiredViewAsType(source, R.id.ll_zx, "field 'llZx'", LinearLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit_self, "field 'tvExit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.navPassword = null;
    target.navFeedback = null;
    target.navVersion = null;
    target.navClear = null;
    target.navYstk = null;
    target.navZx = null;
    target.navYhxy = null;
    target.llZx = null;
    target.tvExit = null;
  }
}
