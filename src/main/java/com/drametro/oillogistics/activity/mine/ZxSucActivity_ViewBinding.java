/*
 * Binds ZxSucActivity. It assigns the action bar field and puts a debounced listener on ll_call
 * that calls the activity's no-argument onClick(), discarding the clicked view. unbind() clears
 * the field and detaches the listener, and throws if called twice.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ZxSucActivity_ViewBinding implements Unbinder {
  private ZxSucActivity target;

  /**
   * Held only so unbind() can remove the ll_call listener, since the activity keeps no field for
   * that row.
   */
  private View llCallView;

  public ZxSucActivity_ViewBinding(ZxSucActivity target) {
    // The search root is the decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZxSucActivity_ViewBinding(final ZxSucActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZxSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;

    llCallView.setOnClickListener(null);
    llCallView = null;
  }
}
