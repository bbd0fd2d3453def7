/*
 * Finds AuthCompanyRightsActivity's title and text views and routes clicks on the back, certify
 * and service-phone views to its onClick. Those three views have no activity fields, so they are
 * held here for unbind to detach. A second unbind throws.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;

/**
 * Binds AuthCompanyRightsActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class AuthCompanyRightsActivity_ViewBinding implements Unbinder {
  private AuthCompanyRightsActivity target;
  /**
   * Held only so unbind can remove its click listener; the same holds for the next two fields.
   */
  private View backView;
  private View tvRightsRzView;
  private View tvServicePhoneView;

  public AuthCompanyRightsActivity_ViewBinding(AuthCompanyRightsActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public AuthCompanyRightsActivity_ViewBinding(final AuthCompanyRightsActivity target, View source) {
    this.target = target;

    View view;
    target.tvRightsTitle = Utils.findRequiredViewAsType(source, R.id.tv_rights_title, "field 'tvRightsTitle'", TextView.class);
    target.tvRightsContent = Utils.findRequiredViewAsType(source, R.id.tv_rights_content, "field 'tvRightsContent'", TextView.class);
    // A missing id throws here with a message naming the onClick method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener collapses rapid repeat clicks before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rights_rz, "method 'onClick'");
    tvRightsRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AuthCompanyRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat unbind throws.
    this.target = null;

    target.tvRightsTitle = null;
    target.tvRightsContent = null;

    // Each kept view drops its listener, so it no longer holds the activity.
    backView.setOnClickListener(null);
    backView = null;

    tvRightsRzView.setOnClickListener(null);
    tvRightsRzView = null;

    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
  }
}
