/*
 * Wires the batch-confirm screen's views in the Butter Knife style. The constructor stores the
 * action bar, list, select-all icon, total and count views in the activity's fields. It attaches
 * debouncing click listeners on the select-all icon, the select-all text and the next button, each
 * calling the same onViewClicked. unbind clears the fields and detaches all three listeners, and
 * it may run only once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class BatchOrderListActivity_ViewBinding implements Unbinder {
  private BatchOrderListActivity target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296982;

  private View view2131298282;

  private View view2131298575;

  public BatchOrderListActivity_ViewBinding(BatchOrderListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BatchOrderListActivity_ViewBinding(final BatchOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The select-all icon is both a field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view2131296982 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", AppCompatTextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    // The select-all text has no field; it is only a second click target for the same select-all
    // branch.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is also only a click target; onViewClicked tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131298575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchOrderListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerview = null;
    target.ivAll = null;
    target.tvSumMoney = null;
    target.tvOrdernum = null;

    // Detaching each listener stops the views from keeping a reference to the activity.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
  }
}
