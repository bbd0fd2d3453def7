/*
 * Connects HomeCarSourceActivity's view fields to the views found under a root view, and clears
 * them again on unbind. The activity-only constructor uses the window's decor view as the root.
 * Each lookup is by id and checked against the field's type, with the field named in any error.
 */
package com.drametro.oillogistics.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class HomeCarSourceActivity_ViewBinding implements Unbinder {
  private HomeCarSourceActivity target;

  /**
   * Binds against the whole window, so every id must exist somewhere in the activity's layout.
   */
  public HomeCarSourceActivity_ViewBinding(HomeCarSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at bind time, naming the field, if the id is missing or the view has another
   * type, rather than leaving a null field.
   */
  public HomeCarSourceActivity_ViewBinding(HomeCarSourceActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.stTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'stTv'", TextView.class);
    target.edTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'edTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // The empty-state view is looked up with the xpopup library's id, matching the field's
    // annotation.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Calling unbind twice throws, because the first call drops the target reference. All eight
   * fields are set to null so the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    HomeCarSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.stTv = null;
    target.edTv = null;
    target.recyclerView = null;
    target.ivChange = null;
    target.ll_search = null;
    target.none = null;
    target.smartRefreshLayout = null;
  }
}
