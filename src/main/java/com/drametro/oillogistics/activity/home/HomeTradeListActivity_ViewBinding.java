/*
 * Binds each view field of HomeTradeListActivity to its view by id within a given root and clears
 * those fields on unbind. Every lookup is required, so a layout that lacks one of these ids, or
 * holds a different view type under one, fails at bind time instead of leaving a null field.
 */
package com.drametro.oillogistics.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class HomeTradeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HomeTradeListActivity target;

  public HomeTradeListActivity_ViewBinding(HomeTradeListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTradeListActivity_ViewBinding(HomeTradeListActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the field in the error raised when the lookup
    // fails.
    target.allLl = Utils.findRequiredViewAsType(source, R.id.home_oil_all_ll, "field 'allLl'", LinearLayout.class);
    target.scopeTv = Utils.findRequiredViewAsType(source, R.id.home_oil_scope_tv, "field 'scopeTv'", TextView.class);
    target.noneText = Utils.findRequiredViewAsType(source, R.id.none_text, "field 'noneText'", TextView.class);
    target.productTv = Utils.findRequiredViewAsType(source, R.id.home_oil_product_tv, "field 'productTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.home_oil_type_tv, "field 'typeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.llQuyu = Utils.findRequiredViewAsType(source, R.id.ll_quyu, "field 'llQuyu'", LinearLayout.class);
    target.llChanpin = Utils.findRequiredViewAsType(source, R.id.ll_chanpin, "field 'llChanpin'", LinearLayout.class);
    target.llSuoyou = Utils.findRequiredViewAsType(source, R.id.ll_suoyou, "field 'llSuoyou'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeTradeListActivity target = this.target;
    // A second unbind throws instead of silently repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so that this object no longer holds the activity.
    this.target = null;

    // After this point every bound view field is null, so any later code that reads one will find
    // no view.
    target.allLl = null;
    target.scopeTv = null;
    target.noneText = null;
    target.productTv = null;
    target.typeTv = null;
    target.recyclerView = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.back = null;
    target.rl_search = null;
    target.none = null;
    target.llQuyu = null;
    target.llChanpin = null;
    target.llSuoyou = null;
    target.smartRefresh = null;
  }
}
