/*
 * Fills the activity's four view fields by looking up each view by id, and raises an error if one
 * is missing or of the wrong type. unbind nulls those fields again and may only be called once.
 */
package com.drametro.oillogistics.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class HomeInformationActivity_ViewBinding implements Unbinder {
  private HomeInformationActivity target;

  public HomeInformationActivity_ViewBinding(HomeInformationActivity target) {
    // With no source view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HomeInformationActivity_ViewBinding(HomeInformationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_information_plv, "field 'recyclerView'", RecyclerView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    // Looks this id up in the com.lxj.xpopup R class, the same class the activity's @BindView
    // annotation names.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeInformationActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.actionbar = null;
    target.none = null;
    target.smartRefreshLayout = null;
  }
}
