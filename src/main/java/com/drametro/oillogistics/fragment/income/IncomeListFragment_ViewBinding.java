/*
 * Binds the fragment's three view fields to views in the inflated layout by id, and clears them on
 * unbind. findRequiredViewAsType throws if a view is absent or of the wrong type, naming the field
 * in its message.
 */
package com.drametro.oillogistics.fragment.income;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class IncomeListFragment_ViewBinding implements Unbinder {
  private IncomeListFragment target;

  public IncomeListFragment_ViewBinding(IncomeListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.tvIncome = null;
  }
}
