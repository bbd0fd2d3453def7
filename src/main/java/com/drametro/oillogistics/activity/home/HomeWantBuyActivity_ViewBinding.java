/*
 * Looks up the views of a HomeWantBuyActivity by resource id, writes them into its fields, and
 * sets those fields back to null on unbind. The one-argument constructor searches the activity's
 * window decor view, so it must run after the activity's content view is set. Each lookup throws,
 * naming the field, if the id is missing or has the wrong view class.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class HomeWantBuyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeWantBuyActivity target;

  public HomeWantBuyActivity_ViewBinding(HomeWantBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWantBuyActivity_ViewBinding(HomeWantBuyActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception thrown when the view is absent or of
    // another class.
    target.allLl = Utils.findRequiredViewAsType(source, R.id.home_want_buy_all_ll, "field 'allLl'", LinearLayout.class);
    target.scopeTv = Utils.findRequiredViewAsType(source, R.id.home_want_buy_scope_tv, "field 'scopeTv'", TextView.class);
    target.productTv = Utils.findRequiredViewAsType(source, R.id.home_want_buy_product_tv, "field 'productTv'", TextView.class);
    target.lvWantBuy = Utils.findRequiredViewAsType(source, R.id.lv_want_buy, "field 'lvWantBuy'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
    // This id comes from the com.lxj.xpopup library's R class, not the app's own R.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    // The refresh layout is found under the id named layout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.layout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivAddWantBuy = Utils.findRequiredViewAsType(source, R.id.iv_add_want_buy, "field 'ivAddWantBuy'", ImageView.class);
    target.btn_add_want_buy = Utils.findRequiredViewAsType(source, R.id.btn_add_want_buy, "field 'btn_add_want_buy'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    HomeWantBuyActivity target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // Dropping each view reference means the activity no longer holds its views after unbind.
    target.allLl = null;
    target.scopeTv = null;
    target.productTv = null;
    target.lvWantBuy = null;
    target.iv1 = null;
    target.iv2 = null;
    target.back = null;
    target.rl_search = null;
    target.none = null;
    target.smartRefresh = null;
    target.ivAddWantBuy = null;
    target.btn_add_want_buy = null;
  }
}
