/*
 * Binds the child order list fragment's four views from its inflated layout and releases them
 * again on unbind.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class PartnerChildTradeOrderFragment_ViewBinding implements Unbinder {
  private PartnerChildTradeOrderFragment target;

  public PartnerChildTradeOrderFragment_ViewBinding(PartnerChildTradeOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    // The empty placeholder is looked up with an id from the com.lxj.xpopup R class, not from the
    // app's own R class.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerChildTradeOrderFragment target = this.target;
    // A second unbind throws. The target is cleared first, so the fragment's view fields are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.none = null;
  }
}
