/*
 * Looks up MyDriverDetailsActivity's views in a root view, stores them in the activity's fields,
 * and sends six clickable views to the activity's one onViewClicked method. unbind later undoes
 * both steps. The constructor must run after the activity's layout is in place, because each
 * required lookup throws when an id is missing or the view has the wrong type. The six click-view
 * fields are the only state shared between the constructor and unbind, which uses them to remove
 * the listeners.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MyDriverDetailsActivity_ViewBinding implements Unbinder {
  private MyDriverDetailsActivity target;

  /**
   * Each of the six click-view fields keeps a clickable view so unbind can remove its listener
   * after the activity's fields are nulled. Two of them, changeDriverView and shiliView, have no
   * activity field at all.
   */
  private View jszClickView;

  private View submitClickView;

  private View addCarClickView;

  private View unuseClickView;

  private View changeDriverView;

  private View shiliView;

  public MyDriverDetailsActivity_ViewBinding(MyDriverDetailsActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyDriverDetailsActivity_ViewBinding(final MyDriverDetailsActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found as a plain View, then cast into the
    // activity field, then given the listener.
    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", EditText.class);
    target.driverMobile = Utils.findRequiredViewAsType(source, R.id.driver_mobile, "field 'driverMobile'", EditText.class);
    target.driverCardnum = Utils.findRequiredViewAsType(source, R.id.driver_cardnum, "field 'driverCardnum'", EditText.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent.
    // castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_driver_jsz, "field 'ivDriverJsz' and method 'onViewClicked'");
    target.ivDriverJsz = Utils.castView(view, R.id.iv_driver_jsz, "field 'ivDriverJsz'", ImageView.class);
    jszClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once. Every listener here forwards to
    // that same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addcar, "field 'llAddcar' and method 'onViewClicked'");
    target.llAddcar = Utils.castView(view, R.id.ll_addcar, "field 'llAddcar'", LinearLayout.class);
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", TypeTagLayout.class);
    target.clChangeCar = Utils.findRequiredViewAsType(source, R.id.cl_change_car, "field 'clChangeCar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.unuse, "field 'unuse' and method 'onViewClicked'");
    // unuse is stored as a plain View, so no cast or type check is made.
    target.unuse = view;
    unuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // This view only gets a listener. The activity has no field for it, so only changeDriverView
    // keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_driver, "method 'onViewClicked'");
    changeDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shili, "method 'onViewClicked'");
    shiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDriverDetailsActivity target = this.target;
    // A second call to unbind throws here rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.driverName = null;
    target.driverMobile = null;
    target.driverCardnum = null;
    target.ivDriverJsz = null;
    target.tvSubmit = null;
    target.llAddcar = null;
    target.ivHeader = null;
    target.tvCarNum = null;
    target.status = null;
    target.flowTagLayout = null;
    target.clChangeCar = null;
    target.unuse = null;
    target.llReason = null;
    target.tvReason = null;

    // Listeners are removed through the saved views, because the activity fields were just nulled
    // and two clickable views never had fields.
    jszClickView.setOnClickListener(null);
    jszClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
    unuseClickView.setOnClickListener(null);
    unuseClickView = null;
    changeDriverView.setOnClickListener(null);
    changeDriverView = null;
    shiliView.setOnClickListener(null);
    shiliView = null;
  }
}
