/*
 * Looks up the licensor-authentication screen's action bar and three status text views in a view
 * tree and stores them in the activity's fields. Taps on the service-phone view go to the
 * activity's onClick. All binding happens in the constructor. unbind undoes it once, clearing the
 * fields and detaching the listener, and throws if called again.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Binds AuthingLicensorActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class AuthingLicensorActivity_ViewBinding implements Unbinder {
  private AuthingLicensorActivity target;
  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View tvServicePhoneView;

  public AuthingLicensorActivity_ViewBinding(AuthingLicensorActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthingLicensorActivity_ViewBinding(final AuthingLicensorActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onClick'");
    tvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthingLicensorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.actionbar = null;
    target.tvStatus = null;
    target.tvPhone = null;
    target.tvReason = null;

    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
  }
}
