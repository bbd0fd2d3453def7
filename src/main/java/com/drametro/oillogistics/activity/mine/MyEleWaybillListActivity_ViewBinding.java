/*
 * Connects the activity's five view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each id and casts the result to the field's
 * type. unbind nulls every field and the stored target, and it may run only once, since a second
 * call finds target null and throws.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MyEleWaybillListActivity_ViewBinding implements Unbinder {
  private MyEleWaybillListActivity target;

  public MyEleWaybillListActivity_ViewBinding(MyEleWaybillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEleWaybillListActivity_ViewBinding(MyEleWaybillListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout and
    // the field types must match.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyEleWaybillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.none = null;
    target.add = null;
  }
}
