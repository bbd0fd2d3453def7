/*
 * Connects the carrier authentication screen's layout to the activity: each needed view is found
 * by id in the source view, checked for type and stored in the activity's fields. The five
 * clickable views get listeners that forward to the activity's single onClick method, which
 * switches on the view id. unbind clears the fields, detaches the listeners and may run only once.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class AuthCarrierRightsActivity_ViewBinding implements Unbinder {
  private AuthCarrierRightsActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later, including
   * the two that have no field in the activity.
   */
  private View tvCarrierRzView;

  private View tvCarrierAgreementView;

  private View ivConsentAuthorizationView;

  private View backView;

  private View servicePhoneView;

  public AuthCarrierRightsActivity_ViewBinding(AuthCarrierRightsActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthCarrierRightsActivity_ViewBinding(final AuthCarrierRightsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
    target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_text_three, "field 'tvTextThree'", TextView.class);
    target.tvTextFour = Utils.findRequiredViewAsType(source, R.id.tv_text_four, "field 'tvTextFour'", TextView.class);
    target.tvTextFive = Utils.findRequiredViewAsType(source, R.id.tv_text_five, "field 'tvTextFive'", TextView.class);
    // This view is both stored in a field and wired to onClick, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_carrier_rz, "field 'tvCarrierRz' and method 'onClick'");
    target.tvCarrierRz = Utils.castView(view, R.id.tv_carrier_rz, "field 'tvCarrierRz'", TextView.class);
    tvCarrierRzView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAuthCarrierPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_carrier_phone, "field 'etAuthCarrierPhone'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carrier_agreement, "field 'tvCarrierAgreement' and method 'onClick'");
    target.tvCarrierAgreement = Utils.castView(view, R.id.tv_carrier_agreement, "field 'tvCarrierAgreement'", TextView.class);
    tvCarrierAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consent_authorization, "field 'ivConsentAuthorization' and method 'onClick'");
    target.ivConsentAuthorization = Utils.castView(view, R.id.iv_consent_authorization, "field 'ivConsentAuthorization'", ImageView.class);
    ivConsentAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and service phone views only trigger onClick and have no field in the activity, so
    // they are held only by this binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onClick'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthCarrierRightsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.tvTextFour = null;
    target.tvTextFive = null;
    target.tvCarrierRz = null;
    target.etAuthCarrierPhone = null;
    target.tvReason = null;
    target.tvCarrierAgreement = null;
    target.ivConsentAuthorization = null;

    // Clearing each listener drops the anonymous listener that captured the activity, so the views
    // no longer reach it after unbinding.
    tvCarrierRzView.setOnClickListener(null);
    tvCarrierRzView = null;
    tvCarrierAgreementView.setOnClickListener(null);
    tvCarrierAgreementView = null;
    ivConsentAuthorizationView.setOnClickListener(null);
    ivConsentAuthorizationView = null;
    backView.setOnClickListener(null);
    backView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
  }
}
