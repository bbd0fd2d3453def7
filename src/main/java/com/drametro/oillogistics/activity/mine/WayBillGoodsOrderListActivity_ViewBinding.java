/*
 * Connects WayBillGoodsOrderListActivity's annotated view fields to views found by id and later
 * clears them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form searches any given root. Each lookup is required and typed, so a missing id or
 * a view of another class fails while binding. unbind drops the target and nulls every field it
 * set.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class WayBillGoodsOrderListActivity_ViewBinding implements Unbinder {
  private WayBillGoodsOrderListActivity target;

  @UiThread
  public WayBillGoodsOrderListActivity_ViewBinding(WayBillGoodsOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillGoodsOrderListActivity_ViewBinding(WayBillGoodsOrderListActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WayBillGoodsOrderListActivity target = this.target;
    // Clearing the target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.none = null;
  }
}
