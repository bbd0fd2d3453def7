/*
 * Binds and clears the three views of WithdrawalDetailsListFragment. The constructor looks each
 * one up by id in the inflated view and assigns it to the fragment's package-private field, and
 * unbind releases them again.
 */
package com.drametro.oillogistics.fragment.income;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalDetailsListFragment_ViewBinding implements Unbinder {
  private WithdrawalDetailsListFragment target;

  public WithdrawalDetailsListFragment_ViewBinding(WithdrawalDetailsListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // define all three ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailsListFragment target = this.target;
    // Calling unbind twice throws, because the first call nulled target. The fields are then
    // cleared so the fragment no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
  }
}
