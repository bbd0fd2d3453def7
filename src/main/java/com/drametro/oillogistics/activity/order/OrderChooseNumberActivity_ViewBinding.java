/*
 * Binds the choose-number activity's three view fields and routes clicks on the sub, add and sure
 * views to its onViewClicked. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind nulls everything once and throws IllegalStateException if called again.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class OrderChooseNumberActivity_ViewBinding implements Unbinder {
  private OrderChooseNumberActivity target;

  private View subView;

  private View addView;

  private View sureView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public OrderChooseNumberActivity_ViewBinding(OrderChooseNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderChooseNumberActivity_ViewBinding(final OrderChooseNumberActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view; the copy stored in subView, addView or sureView is what
    // unbind later uses to detach the listener.
    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, 2131297856, "field 'recyclerview'", RecyclerView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'tvStockNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    subView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same target method as sub; onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderChooseNumberActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerview = null;
    target.tvStockNum = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // these anonymous classes.
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
