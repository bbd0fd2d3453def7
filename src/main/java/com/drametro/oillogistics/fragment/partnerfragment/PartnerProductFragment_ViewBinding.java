/*
 * Looks up the fragment's five bound views by id in the inflated layout and assigns them to its
 * fields, failing if any of them is missing. unbind sets those fields and the stored target to
 * null, and it can succeed only once per instance.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PartnerProductFragment_ViewBinding implements Unbinder {
  private PartnerProductFragment target;

  public PartnerProductFragment_ViewBinding(PartnerProductFragment target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerProductFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.actionbar = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.none = null;
  }
}
