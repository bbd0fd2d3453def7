/*
 * Binds and clears the three views of WithdrawalCommissionDetailsListFragment. The constructor
 * looks each one up by id in the inflated view and stores it in the fragment's package-private
 * field, and unbind later drops those references.
 */
package com.drametro.oillogistics.fragment.income;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalCommissionDetailsListFragment_ViewBinding implements Unbinder {
  private WithdrawalCommissionDetailsListFragment target;

  public WithdrawalCommissionDetailsListFragment_ViewBinding(
      WithdrawalCommissionDetailsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all three ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalCommissionDetailsListFragment target = this.target;
    // A second unbind is rejected because the first one nulled target. The view fields are then
    // cleared so the fragment stops referencing them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
  }
}
