/*
 * Connects HomeGoodsSourceActivity's four view fields to the views under a root view and clears
 * them again on unbind. The one-argument constructor binds against the window's decor view. Each
 * lookup fails at bind time, naming the field, if the id is missing or the view has the wrong
 * type.
 */
package com.drametro.oillogistics.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class HomeGoodsSourceActivity_ViewBinding implements Unbinder {
  private HomeGoodsSourceActivity target;

  public HomeGoodsSourceActivity_ViewBinding(HomeGoodsSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeGoodsSourceActivity_ViewBinding(HomeGoodsSourceActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The unqualified R is the xpopup library's, so this uses the library's id, as the activity's
    // annotation does.
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws, since the first call drops the target reference before setting the four
   * fields to null.
   */
  @Override
  public void unbind() {
    HomeGoodsSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.smartRefresh = null;
    target.none = null;
    target.recyclerView = null;
  }
}
