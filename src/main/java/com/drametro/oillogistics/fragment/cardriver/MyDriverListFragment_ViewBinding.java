/*
 * Binds the six views of the driver list fragment layout into the fragment's fields, and clears
 * them again on unbind. The constructor looks up each view by id in the inflated root and casts it
 * to the field's type; `unbind` may run only once and nulls every field it set.
 */
package com.drametro.oillogistics.fragment.cardriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDriverListFragment_ViewBinding implements Unbinder {
  private MyDriverListFragment target;

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids fails right here
   * instead of leaving a null field to crash later.
   */
  public MyDriverListFragment_ViewBinding(MyDriverListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartrefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The `none` id is taken from the `com.lxj.xpopup.R` class imported above, while every other
    // id uses the app's own `R`.
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvAdddriver = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_adddriver, "field 'tvAdddriver'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDriverListFragment target = this.target;
    // A second call to `unbind` finds `target` already null and throws, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
    target.tvNum = null;
    target.llSearch = null;
    target.tvAdddriver = null;
  }
}
