/*
 * Wires the two buttons complete_order and view_order on the order-success screen to the
 * activity's single onViewClicked handler, which must tell them apart by the view it receives. The
 * constructor finds both views and keeps them, so that unbind can later detach their listeners.
 * unbind may run only once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;

/**
 * Binds GoodsSourceOrderSuccessActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class GoodsSourceOrderSuccessActivity_ViewBinding implements Unbinder {
  private GoodsSourceOrderSuccessActivity target;
  private View completeOrderView;
  private View viewOrderView;

  public GoodsSourceOrderSuccessActivity_ViewBinding(GoodsSourceOrderSuccessActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSourceOrderSuccessActivity_ViewBinding(final GoodsSourceOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete_order, "method 'onViewClicked'");
    completeOrderView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_order, "method 'onViewClicked'");
    viewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSourceOrderSuccessActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    completeOrderView.setOnClickListener(null);
    completeOrderView = null;

    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
  }
}
