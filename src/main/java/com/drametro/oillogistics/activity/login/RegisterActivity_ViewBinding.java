/*
 * Binds RegisterActivity's view fields and its click handler against a view tree, then releases
 * them on unbind(). Each lookup goes through Butter Knife's Utils. A missing or wrongly typed view
 * fails at bind time, with the quoted description naming the field or method involved. All six
 * clickable views route to the same target.onClick through DebouncingOnClickListener. unbind() may
 * run once only.
 */
package com.drametro.oillogistics.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which then treats a null target as already unbound.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener. This includes ll_agree,
   * tv_agreement and tv_ystk, which have no field on the activity.
   */
  private View viewTvGetcode;
  private View viewLlSeePs;
  private View viewTvRegister;
  private View viewLlAgree;
  private View viewTvAgreement;
  private View viewTvYstk;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, 2131296344, "field 'actionbar'", Actionbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearDelEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once and used twice: cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearDelEditText.class);
    target.ivSeePs = Utils.findRequiredViewAsType(source, R.id.iv_see_ps, "field 'ivSeePs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_ps, "field 'llSeePs' and method 'onClick'");
    target.llSeePs = Utils.castView(view, R.id.ll_see_ps, "field 'llSeePs'", LinearLayout.class);
    viewLlSeePs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    // ll_agree is bound only for its click, and the activity reads ivAgree instead.
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onClick'");
    viewLlAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ystk, "method 'onClick'");
    viewTvYstk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() throws rather than silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.actionbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.etPassword = null;
    target.ivSeePs = null;
    target.llSeePs = null;
    target.tvRegister = null;
    target.ivAgree = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener classes.
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewLlSeePs.setOnClickListener(null);
    viewLlSeePs = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlAgree.setOnClickListener(null);
    viewLlAgree = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvYstk.setOnClickListener(null);
    viewTvYstk = null;
  }
}
