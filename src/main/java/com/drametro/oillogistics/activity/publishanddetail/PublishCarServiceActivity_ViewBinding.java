/*
 * Finds the car-service publishing screen's views by id under a source view and stores them in the
 * activity's fields. It also sends clicks on six of those views to the activity's single onClick
 * method. The constructor does every lookup at once. If an id is missing or its view has the wrong
 * class, it stops with an IllegalStateException whose message names the field or method involved.
 * unbind undoes this by nulling the activity's view fields and removing every click listener, and
 * it may run only once per binding.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PublishCarServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the flag that the bindings have
   * already been cleared.
   */
  private PublishCarServiceActivity target;

  /**
   * The clicked views are also kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after it nulls those fields; llChooseDetailAddressView has no activity
   * field at all.
   */
  private View tvFlagZgView;
  private View tvFlagXgView;
  private View tvFlagWxView;
  private View llChooseAddressView;
  private View tvSubView;
  private View llChooseDetailAddressView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the first required lookup throws.
   */
  public PublishCarServiceActivity_ViewBinding(PublishCarServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishCarServiceActivity_ViewBinding(final PublishCarServiceActivity target,
      View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_flag_zg, "field 'tvFlagZg' and method 'onClick'");
    target.tvFlagZg = Utils.castView(view, R.id.tv_flag_zg, "field 'tvFlagZg'", TextView.class);
    tvFlagZgView = view;
    // DebouncingOnClickListener uses one gate shared by all such listeners: a click closes it
    // until the next main-thread pass reopens it, so two quick taps, even on different views here,
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here goes to the same handler, which receives the clicked view as
        // its only way to tell the sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flag_xg, "field 'tvFlagXg' and method 'onClick'");
    target.tvFlagXg = Utils.castView(view, R.id.tv_flag_xg, "field 'tvFlagXg'", TextView.class);
    tvFlagXgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flag_wx, "field 'tvFlagWx' and method 'onClick'");
    target.tvFlagWx = Utils.castView(view, R.id.tv_flag_wx, "field 'tvFlagWx'", TextView.class);
    tvFlagWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onClick'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is needed only for its click, so it is found without a cast and its reference
    // stays in the binding alone.
    view = Utils.findRequiredView(source, R.id.ll_choose_detail_address, "method 'onClick'");
    llChooseDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCarServiceActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it can call setOnClickListener
    // on listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvFlagZg = null;
    target.tvFlagXg = null;
    target.tvFlagWx = null;
    target.etTitle = null;
    target.tvChooseAddress = null;
    target.llChooseAddress = null;
    target.tvDetailAddress = null;
    target.etPhone = null;
    target.recyclerView = null;
    target.etRemarks = null;
    target.tvSub = null;

    // The anonymous listeners capture the activity, so removing them stops the view tree from
    // holding a reference to it.
    tvFlagZgView.setOnClickListener(null);
    tvFlagZgView = null;
    tvFlagXgView.setOnClickListener(null);
    tvFlagXgView = null;
    tvFlagWxView.setOnClickListener(null);
    tvFlagWxView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    llChooseDetailAddressView.setOnClickListener(null);
    llChooseDetailAddressView = null;
  }
}
