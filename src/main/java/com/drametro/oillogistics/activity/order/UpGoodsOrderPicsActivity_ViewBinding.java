/*
 * Binds UpGoodsOrderPicsActivity's annotated fields to views found under a root view, and routes
 * taps on the loading image, the unloading image and the share text to onViewClicked. The
 * constructor fills every field and installs three click listeners, keeping those three views in
 * fields so unbind can detach them. unbind then nulls every field it set and may be called only
 * once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class UpGoodsOrderPicsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses it to detect a second call.
   */
  private UpGoodsOrderPicsActivity target;

  /**
   * Keeps the loading-image view so unbind can remove its click listener; the next two fields do
   * the same for the unloading image and the share text.
   */
  private View view7f090398;

  private View view7f090391;

  private View view7f0909fe;

  public UpGoodsOrderPicsActivity_ViewBinding(UpGoodsOrderPicsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UpGoodsOrderPicsActivity_ViewBinding(final UpGoodsOrderPicsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundImageView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", TypeTagLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tvGoodscateNotice = Utils.findRequiredViewAsType(source, R.id.tv_goodscate_notice, "field 'tvGoodscateNotice'", TextView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    // Views with a click handler are found once, then cast and assigned, so a single lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_zh_img, "field 'ivZhImg' and method 'onViewClicked'");
    target.ivZhImg = Utils.castView(view, R.id.iv_zh_img, "field 'ivZhImg'", RoundImageView.class);
    view7f090398 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivZhWsc = Utils.findRequiredViewAsType(source, R.id.iv_zh_wsc, "field 'ivZhWsc'", ImageView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xh_img, "field 'ivXhImg' and method 'onViewClicked'");
    target.ivXhImg = Utils.castView(view, R.id.iv_xh_img, "field 'ivXhImg'", RoundImageView.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivXhWsc = Utils.findRequiredViewAsType(source, R.id.iv_xh_wsc, "field 'ivXhWsc'", ImageView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f0909fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    // line is declared as a plain View, so no type check or cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    UpGoodsOrderPicsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.actionbar = null;
    target.smartRefresh = null;
    target.headimg = null;
    target.tvCarnum = null;
    target.flowTagLayout = null;
    target.driverName = null;
    target.status = null;
    target.tvGoodscateNotice = null;
    target.ivNum = null;
    target.llDriver = null;
    target.ivZhImg = null;
    target.ivZhWsc = null;
    target.tvZh = null;
    target.ivXhImg = null;
    target.ivXhWsc = null;
    target.tvXh = null;
    target.scrollview = null;
    target.tvShare = null;
    target.ll_share = null;
    target.line = null;

    // The listeners capture the activity as target, so removing them from the kept views stops
    // those views from holding the activity.
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f0909fe.setOnClickListener(null);
    view7f0909fe = null;
  }
}
