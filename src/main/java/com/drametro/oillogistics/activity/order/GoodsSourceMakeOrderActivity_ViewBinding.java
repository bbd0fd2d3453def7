/*
 * Binds the freight order-placing screen. It finds nineteen views in a view tree, from the order
 * summary texts to the vehicle list, the quantity input and the fee rows, and stores them in the
 * activity's fields. Six views get click listeners that all call the activity's onViewClicked.
 * Four of these also fill a field, while tv_agree and ll_jsfs are clickable only. The clickable
 * views are also kept here so unbind can detach them. unbind clears all fields and listeners once
 * and throws if repeated.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class GoodsSourceMakeOrderActivity_ViewBinding implements Unbinder {
  private GoodsSourceMakeOrderActivity target;

  /**
   * Six View fields keep the click-bound views, including the two that have no activity field, so
   * unbind can remove their listeners.
   */
  private View tvSubmitView;

  private View chooseCarView;

  private View tvChooseCarView;

  private View ivAgreeView;

  private View tvAgreeView;

  private View llJsfsView;

  public GoodsSourceMakeOrderActivity_ViewBinding(GoodsSourceMakeOrderActivity target) {
    // Uses the decor view of the activity's window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSourceMakeOrderActivity_ViewBinding(final GoodsSourceMakeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.addressStart = Utils.findRequiredViewAsType(source, R.id.address_start, "field 'addressStart'", TextView.class);
    target.addressEnd = Utils.findRequiredViewAsType(source, R.id.address_end, "field 'addressEnd'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.cate = Utils.findRequiredViewAsType(source, R.id.cate, "field 'cate'", TextView.class);
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    // Only the RecyclerView reference is bound here; this class sets no adapter or layout manager
    // on it.
    target.rvChooseCar = Utils.findRequiredViewAsType(source, R.id.rv_choose_car, "field 'rvChooseCar'", RecyclerView.class);
    // send_num is bound as an EditText, the only editable view this binding looks up.
    target.sendNum = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'sendNum'", EditText.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops taps that follow too closely after one it has just
    // passed on, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chooseCar and tvChooseCar are separate views with separate listeners. Both reach the same
    // onViewClicked, so the activity sees their different ids.
    view = Utils.findRequiredView(source, R.id.choose_car, "field 'chooseCar' and method 'onViewClicked'");
    target.chooseCar = Utils.castView(view, R.id.choose_car, "field 'chooseCar'", LinearLayout.class);
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_car, "field 'tvChooseCar' and method 'onViewClicked'");
    target.tvChooseCar = Utils.castView(view, R.id.tv_choose_car, "field 'tvChooseCar'", TextView.class);
    tvChooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The agreement image and the tv_agree text are both clickable; only the image is stored in a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJsfs = Utils.findRequiredViewAsType(source, R.id.tv_jsfs, "field 'tvJsfs'", TextView.class);
    target.tvJsfwf = Utils.findRequiredViewAsType(source, R.id.tv_jsfwf, "field 'tvJsfwf'", TextView.class);
    target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
    // A missing tv_agree or ll_jsfs still fails binding, since click-only lookups are required
    // too.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jsfs, "method 'onViewClicked'");
    llJsfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSourceMakeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws above.
    this.target = null;

    target.actionbar = null;
    target.code = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.price = null;
    target.cate = null;
    target.remaining = null;
    target.starttime = null;
    target.rvChooseCar = null;
    target.sendNum = null;
    target.totalPrice = null;
    target.tvSubmit = null;
    target.chooseCar = null;
    target.tvChooseCar = null;
    target.bottom = null;
    target.ivAgree = null;
    target.tvJsfs = null;
    target.tvJsfwf = null;
    target.tvFwf = null;

    // Each listener holds the final target captured in the constructor, so until these are removed
    // the views keep a reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    chooseCarView.setOnClickListener(null);
    chooseCarView = null;
    tvChooseCarView.setOnClickListener(null);
    tvChooseCarView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    llJsfsView.setOnClickListener(null);
    llJsfsView = null;
  }
}
