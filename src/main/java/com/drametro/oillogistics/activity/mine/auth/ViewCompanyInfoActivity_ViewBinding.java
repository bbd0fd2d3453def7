/*
 * Connects ViewCompanyInfoActivity's annotated fields to views found under a root view, and routes
 * clicks on the phone row to onViewClicked. The constructor fills the fields on the target. unbind
 * may run once; it nulls those fields and removes the click listener so the activity stops holding
 * the views.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ViewCompanyInfoActivity_ViewBinding implements Unbinder {
  private ViewCompanyInfoActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewLlPhone;

  public ViewCompanyInfoActivity_ViewBinding(ViewCompanyInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ViewCompanyInfoActivity_ViewBinding(final ViewCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field name goes into that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvSMc = Utils.findRequiredViewAsType(source, R.id.tv_s_mc, "field 'tvSMc'", TextView.class);
    target.tvSXm = Utils.findRequiredViewAsType(source, R.id.tv_s_xm, "field 'tvSXm'", TextView.class);
    target.tvSDz = Utils.findRequiredViewAsType(source, R.id.tv_s_dz, "field 'tvSDz'", TextView.class);
    target.tvSXxdz = Utils.findRequiredViewAsType(source, R.id.tv_s_xxdz, "field 'tvSXxdz'", TextView.class);
    target.ivSYyzz = Utils.findRequiredViewAsType(source, R.id.iv_s_yyzz, "field 'ivSYyzz'", ImageView.class);
    target.imgSuc = Utils.findRequiredViewAsType(source, R.id.img_suc, "field 'imgSuc'", ImageView.class);
    target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tvSuc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    viewLlPhone = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ViewCompanyInfoActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvSMc = null;
    target.tvSXm = null;
    target.tvSDz = null;
    target.tvSXxdz = null;
    target.ivSYyzz = null;
    target.imgSuc = null;
    target.tvSuc = null;
    target.tvName = null;
    target.tvNum = null;

    // Removing the listener drops its reference to the target activity.
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
  }
}
