/*
 * Binds the fragment's three view fields to views found in the inflated layout, and nulls them
 * again on unbind. A second unbind throws.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class OnShelfProductListFragment_ViewBinding implements Unbinder {
  private OnShelfProductListFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so a mismatched layout
   * fails at bind time.
   */
  public OnShelfProductListFragment_ViewBinding(OnShelfProductListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnShelfProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
  }
}
