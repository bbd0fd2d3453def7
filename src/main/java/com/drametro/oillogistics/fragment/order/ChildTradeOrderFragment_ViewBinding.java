/*
 * Connects a ChildTradeOrderFragment to its inflated views. The constructor finds each required
 * view by resource id and stores it in the fragment's fields, and unbind sets them back to null. A
 * second unbind throws, since target is cleared on the first.
 */
package com.drametro.oillogistics.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class ChildTradeOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what the guard in unbind tests.
   */
  private ChildTradeOrderFragment target;

  @UiThread
  public ChildTradeOrderFragment_ViewBinding(ChildTradeOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cargon_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTradeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, so any later callback that reaches
    // them sees null.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.none = null;
  }
}
