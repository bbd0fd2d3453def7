/*
 * Connects a ChildFreightOrderFragment to its inflated views. The constructor looks up each
 * required view by resource id and stores it in the fragment's fields, and unbind sets them back
 * to null. unbind may run once only; a second call throws because target is already null.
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

public class ChildFreightOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChildFreightOrderFragment target;

  @UiThread
  public ChildFreightOrderFragment_ViewBinding(ChildFreightOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cargon_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.llPlcl = Utils.findRequiredViewAsType(source, R.id.ll_plcl, "field 'llPlcl'", LinearLayout.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFreightOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, later callbacks see null, which is what
    // ChildFreightOrderFragment's onFinish tests for on smartRefreshLayout.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.llPlcl = null;
    target.none = null;
  }
}
