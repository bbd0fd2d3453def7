/*
 * Binds the car-source publishing screen. The constructor finds each required view by id under a
 * source view, assigns sixteen of them to the activity's fields, and attaches debounced click
 * listeners to nine views that all call the activity's onViewClicked. A missing id or a view of
 * the wrong class stops construction with an IllegalStateException that names the field or method
 * involved. unbind may run only once; it nulls the same sixteen fields and removes the nine
 * listeners through this binding's own View fields, because five of the clickable views have no
 * activity field.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.AutoFitTextView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PublishCarSourceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings
   * were already released.
   */
  private PublishCarSourceActivity target;

  /**
   * These are the references unbind uses to remove listeners. They include five views
   * (tvChooseCar, issueRouteStartRunTimeRl, llCarLoadtype, llCartype, rlJs) that the activity
   * never stores.
   */
  private View llStartView;
  private View llEndView;
  private View flowTagLayoutView;
  private View tvSubmitView;
  private View tvChooseCarView;
  private View issueRouteStartRunTimeRlView;
  private View llCarLoadtypeView;
  private View llCartypeView;
  private View rlJsView;

  /**
   * The decor view is the lookup root, so this overload only works after the activity's layout is
   * in place.
   */
  public PublishCarSourceActivity_ViewBinding(PublishCarSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishCarSourceActivity_ViewBinding(final PublishCarSourceActivity target,
      View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    // The cast also checks custom classes such as AutoFitTextView and TypeTagLayout, so the layout
    // must declare that exact class or a subclass under this id.
    target.tvStarAdress = Utils.findRequiredViewAsType(source, R.id.tv_star_adress, "field 'tvStarAdress'", AutoFitTextView.class);
    View view;
    // The description string only ends up in the exception message when ll_start is absent, naming
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'll_start' and method 'onViewClicked'");
    target.ll_start = Utils.castView(view, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    llStartView = view;
    // One debounce gate is shared by all these listeners, so a tap that arrives before the main
    // thread reopens it is dropped, even if it lands on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndAdress = Utils.findRequiredViewAsType(source, R.id.tv_end_adress, "field 'tvEndAdress'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'll_end' and method 'onViewClicked'");
    target.ll_end = Utils.castView(view, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.etCarload = Utils.findRequiredViewAsType(source, R.id.et_carload, "field 'etCarload'", EditText.class);
    target.etCarLength = Utils.findRequiredViewAsType(source, R.id.et_car_length, "field 'etCarLength'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // setOnClickListener also marks the view as clickable, so this tag layout responds to taps
    // even if its layout attributes did not enable that.
    view = Utils.findRequiredView(source, R.id.flowTagLayout, "field 'flowTagLayout' and method 'onViewClicked'");
    target.flowTagLayout = Utils.castView(view, R.id.flowTagLayout, "field 'flowTagLayout'", TypeTagLayout.class);
    flowTagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarCate = Utils.findRequiredViewAsType(source, R.id.tv_car_cate, "field 'tvCarCate'", TextView.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    target.editMarker = Utils.findRequiredViewAsType(source, R.id.edit_marker, "field 'editMarker'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so no cast is made and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_choose_car, "method 'onViewClicked'");
    tvChooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the three after it, this view exists in the binding only to carry a listener into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.issue_route_start_run_time_rl, "method 'onViewClicked'");
    issueRouteStartRunTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_loadtype, "method 'onViewClicked'");
    llCarLoadtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cartype, "method 'onViewClicked'");
    llCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_js, "method 'onViewClicked'");
    rlJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCarSourceActivity target = this.target;
    // A second unbind stops here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these removes the activity's links to the views, so the views can no longer be
    // reached through it after unbind.
    target.actionbar = null;
    target.tvStarAdress = null;
    target.ll_start = null;
    target.tvEndAdress = null;
    target.ll_end = null;
    target.etCarNum = null;
    target.tvTime = null;
    target.tvLx = null;
    target.etCarload = null;
    target.etCarLength = null;
    target.etPhone = null;
    target.flowTagLayout = null;
    target.tvCarCate = null;
    target.tvPayway = null;
    target.editMarker = null;
    target.tvSubmit = null;

    // The listeners hold the activity, so each is removed and its view reference dropped, in the
    // same order the constructor attached them.
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    flowTagLayoutView.setOnClickListener(null);
    flowTagLayoutView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvChooseCarView.setOnClickListener(null);
    tvChooseCarView = null;
    issueRouteStartRunTimeRlView.setOnClickListener(null);
    issueRouteStartRunTimeRlView = null;
    llCarLoadtypeView.setOnClickListener(null);
    llCarLoadtypeView = null;
    llCartypeView.setOnClickListener(null);
    llCartypeView = null;
    rlJsView.setOnClickListener(null);
    rlJsView = null;
  }
}
