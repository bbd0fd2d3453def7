/*
 * Finds the fragment's recycler view, refresh layout and empty-state layout by id in the inflated
 * view and stores them in its fields; unbind nulls those fields again.
 */
package com.drametro.oillogistics.fragment.personhomepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class PersonPageTradeFragment_ViewBinding implements Unbinder {
  private PersonPageTradeFragment target;

  public PersonPageTradeFragment_ViewBinding(PersonPageTradeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The empty-state id comes from the xpopup library's R class, the same id the field's
    // annotation uses.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonPageTradeFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.none = null;
  }
}
