/*
 * Binds ViewPersonalInfoActivity's view fields and click handler to its layout in ButterKnife's
 * binding form. The constructor looks up each required view, casts it and stores it on the target,
 * and unbind clears them again. The three clickable views (tv_name, address, ll_headimg) all route
 * through debounced listeners to onViewClicked. Their references are kept so that unbind can
 * detach the listeners.
 */
package com.drametro.oillogistics.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.CustomLinearlayoutItem;
import com.drametro.oillogistics.customview.NavItem;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ViewPersonalInfoActivity_ViewBinding implements Unbinder {
  private ViewPersonalInfoActivity target;

  private View tvNameView;

  private View addressView;

  private View llHeadimgView;

  /**
   * Uses the window's decor view as the root for lookups, so it has to run after the activity's
   * content view is set.
   */
  public ViewPersonalInfoActivity_ViewBinding(ViewPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewPersonalInfoActivity_ViewBinding(final ViewPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
    // layout and the fields must stay in step.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.rivHeadimg = Utils.findRequiredViewAsType(source, R.id.riv_headimg, "field 'rivHeadimg'", RoundImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // which keeps a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", NavItem.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CustomLinearlayoutItem.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    // ll_headimg has no field; only its click listener is set and its reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_headimg, "method 'onViewClicked'");
    llHeadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewPersonalInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.rivHeadimg = null;
    target.etName = null;
    target.tvName = null;
    target.address = null;
    target.et_address_detail = null;
    target.dizhi = null;
    target.phone = null;
    target.scrollView = null;
    target.ivName = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    llHeadimgView.setOnClickListener(null);
    llHeadimgView = null;
  }
}
