/*
 * Looks up the goods-source activity's actionbar, smartRefresh, none and recyclerView views by id
 * and stores them in its fields. unbind sets those four fields back to null.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class RecommendGoodsSourceActivity_ViewBinding implements Unbinder {
  private RecommendGoodsSourceActivity target;

  public RecommendGoodsSourceActivity_ViewBinding(RecommendGoodsSourceActivity target) {
    // With no root view given, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGoodsSourceActivity_ViewBinding(RecommendGoodsSourceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class. The quoted
    // field name appears in that error.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsSourceActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.smartRefresh = null;
    target.none = null;
    target.recyclerView = null;
  }
}
