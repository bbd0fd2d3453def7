/*
 * Wires the complete-order and view-order buttons of SelfProductOrderSuccessActivity to its
 * onViewClicked. It keeps both views so that unbind can detach their listeners, and it assigns no
 * fields of the activity.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SelfProductOrderSuccessActivity_ViewBinding implements Unbinder {
  private SelfProductOrderSuccessActivity target;

  private View viewViewOrder;

  private View viewCompleteOrder;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public SelfProductOrderSuccessActivity_ViewBinding(SelfProductOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfProductOrderSuccessActivity_ViewBinding(final SelfProductOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each button must exist in the layout or the lookup fails. Taps pass through a debouncing
    // listener, so rapid repeats reach onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.complete_order, "method 'onViewClicked'");
    viewCompleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_order, "method 'onViewClicked'");
    viewViewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelfProductOrderSuccessActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed through the kept views, since the activity holds no references to
    // these buttons.
    viewCompleteOrder.setOnClickListener(null);
    viewCompleteOrder = null;
    viewViewOrder.setOnClickListener(null);
    viewViewOrder = null;
  }
}
