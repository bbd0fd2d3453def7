/*
 * Connects the partner login layout to LoginPartnerActivity. Six fields are looked up by id, and
 * six clickable views are routed to the activity's single onClick method. Four of those clickable
 * views have no field and are kept here only so unbind can detach their listeners. unbind may run
 * once: it nulls the activity's fields, removes every listener and drops the kept views.
 */
package com.drametro.oillogistics.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;

public class LoginPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here marks the bindings as already cleared.
   */
  private LoginPartnerActivity target;

  private View ivHistroyView;

  private View tvLoginView;

  private View llSeePsView;

  private View tvChangeView;

  private View userAgreementView;

  private View userYstkView;

  public LoginPartnerActivity_ViewBinding(LoginPartnerActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPartnerActivity_ViewBinding(final LoginPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearDelEditText.class);
    // Both a field and a click target: one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_histroy, "field 'ivHistroy' and method 'onClick'");
    target.ivHistroy = Utils.castView(view, R.id.iv_histroy, "field 'ivHistroy'", ImageView.class);
    ivHistroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which switches on the view id.
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearDelEditText.class);
    // ivSeePs is bound only as a field; taps on the password-visibility control come from
    // ll_see_ps, which has a listener but no field.
    target.ivSeePs = Utils.findRequiredViewAsType(source, R.id.iv_see_ps, "field 'ivSeePs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only as a field; its click listener is set by the activity itself, not here.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    // Listener-only binding: the description names just the method, because no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.ll_see_ps, "method 'onClick'");
    llSeePsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_ystk, "method 'onClick'");
    userYstkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPartnerActivity target = this.target;
    // A second unbind throws rather than running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.ivHistroy = null;
    target.etPassword = null;
    target.ivSeePs = null;
    target.tvLogin = null;
    target.ivAgree = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // listeners capture.
    ivHistroyView.setOnClickListener(null);
    ivHistroyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llSeePsView.setOnClickListener(null);
    llSeePsView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userYstkView.setOnClickListener(null);
    userYstkView = null;
  }
}
