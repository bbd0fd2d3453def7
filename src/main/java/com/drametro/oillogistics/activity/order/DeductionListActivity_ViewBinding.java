/*
 * Connects DeductionListActivity's annotated view fields and its next-button handler to views
 * found under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup is required, so a missing view fails
 * during binding with the quoted field or method name.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class DeductionListActivity_ViewBinding implements Unbinder {
  private DeductionListActivity target;

  /**
   * Holds the next button so unbind can remove its click listener.
   */
  private View view2131298371;

  @UiThread
  public DeductionListActivity_ViewBinding(DeductionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionListActivity_ViewBinding(final DeductionListActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.tvCanuse = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_canuse, "field 'tvCanuse'", TextView.class);
    target.tvDeductionAmount = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_deduction_amount, "field 'tvDeductionAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_payAmount, "field 'tvPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, com.drametro.oillogistics.R.id.tv_next, "method 'onClick'");
    view2131298371 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes a second unbind call fail at the null check
    // above.
    this.target = null;

    target.actionbar = null;
    target.recyclerView = null;
    target.none = null;
    target.tvCanuse = null;
    target.tvDeductionAmount = null;
    target.tvPayAmount = null;

    // Removing the listener stops the button from keeping a reference to this binding and the
    // activity after unbind.
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
  }
}
