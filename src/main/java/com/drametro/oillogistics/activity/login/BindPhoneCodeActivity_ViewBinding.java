/*
 * Wires BindPhoneCodeActivity's views: four fields are assigned from views found by ID, and clicks
 * on tv_resend, tv_next and back are routed to onViewClicked. Each click listener is a
 * DebouncingOnClickListener. The clicked views are kept in the viewResend, viewNext and viewBack
 * fields so unbind can remove their listeners. The back view gets a listener but no field in the
 * activity.
 */
package com.drametro.oillogistics.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.MNPasswordEditText;

public class BindPhoneCodeActivity_ViewBinding implements Unbinder {
  private BindPhoneCodeActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same pattern holds for viewNext and
   * viewBack.
   */
  private View viewResend;

  private View viewNext;

  private View viewBack;

  public BindPhoneCodeActivity_ViewBinding(BindPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneCodeActivity_ViewBinding(final BindPhoneCodeActivity target, View source) {
    this.target = target;

    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the message names both, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editUnderline = Utils.findRequiredViewAsType(source, R.id.edit_underline, "field 'editUnderline'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneCodeActivity target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhonenum = null;
    target.tvResend = null;
    target.editUnderline = null;
    target.tvNext = null;

    // The anonymous listeners capture the target, so removing them drops the views' hold on the
    // activity.
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
