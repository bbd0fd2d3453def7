/*
 * Binds MainActivity's content frame and bottom-tab views into its fields. It attaches one
 * debounced click listener to each of five clickable ids, all forwarding to onViewClicked. Every
 * lookup is required, so a layout lacking any id, or holding a view of another type, fails while
 * binding. unbind clears the fields and detaches the listeners, and it may run only once.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

/**
 * Binds the content frame and the bottom tabs, and sends clicks on the tabs and the publish button to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The five views that got listeners, kept so unbind can detach them; the order follows ids.
   */
  private View[] clickViews;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivTrade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'ivTrade'", ImageView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // All five ids share one handler, which tells them apart by the view it receives.
    int[] ids = {R.id.iv_publish, R.id.ll_home, R.id.ll_trade, R.id.ll_order, R.id.ll_my};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // The debouncing listener ignores a click that comes right after one it has just handled, so
      // a quick double tap runs onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields so
    // the binder counts as unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivTrade = null;
    target.tvTrade = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivMy = null;
    target.tvMy = null;
    target.bottomView = null;

    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
