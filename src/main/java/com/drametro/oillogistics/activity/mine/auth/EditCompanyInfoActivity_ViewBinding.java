/*
 * Binds the company-info editing screen. It finds thirteen views in a view tree and stores them in
 * the activity's fields, and it attaches click listeners to five views that all forward to the
 * activity's onViewClicked. Four of the clickable views also fill a field, while ll_phone is
 * clickable only. Each clickable view is also kept here so unbind can detach it. unbind clears
 * every field and listener once and throws on a second call.
 */
package com.drametro.oillogistics.activity.mine.auth;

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

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyInfoActivity target;

  /**
   * Each of the five View fields here holds a click-bound view so unbind can remove its listener;
   * they are set in the constructor and nulled in unbind.
   */
  private View ivBusinessLicenseView;

  private View tvSubmitView;

  private View addressView;

  private View projectView;

  private View llPhoneView;

  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyInfoActivity_ViewBinding(final EditCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // The view is found once and reused: castView checks it is an ImageView before storing it, and
    // the same instance gets the listener. The description string only appears in the error raised
    // if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked, so the activity must tell the taps
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The tv_submit id is stored in the field named tvSub.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_submit, "field 'tvSub'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'onViewClicked'");
    target.project = Utils.castView(view, R.id.project, "field 'project'", TextView.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both fields are typed as the app's ClearDelEditText rather than a plain EditText, so the
    // layout must declare that type for the cast to pass.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ClearDelEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", ClearDelEditText.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Click-only binding: the activity gets no field for ll_phone, so the reference kept in
    // llPhoneView is what unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of nulling fields twice.
    this.target = null;

    target.actionbar = null;
    target.etAddressDetail = null;
    target.ivBusinessLicense = null;
    target.tvSub = null;
    target.name = null;
    target.address = null;
    target.project = null;
    target.tvName = null;
    target.tvNum = null;
    target.llReason = null;
    target.tvReason = null;
    target.tv_tips = null;
    target.llInfo = null;

    // The listeners capture the final target from the constructor, so detaching them lets the
    // views stop referencing the activity once unbound.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
