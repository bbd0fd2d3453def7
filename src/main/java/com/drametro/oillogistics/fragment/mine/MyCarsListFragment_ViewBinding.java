/*
 * Fills MyCarsListFragment's four view fields by looking up their ids in the given root view, and
 * clears them again on unbind. The constructor fails if any required view is missing or has
 * another type. Unbinding may happen only once, and a second call throws IllegalStateException.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class MyCarsListFragment_ViewBinding implements Unbinder {
  private MyCarsListFragment target;

  public MyCarsListFragment_ViewBinding(MyCarsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and setting the field to null first is what lets a repeated
    // unbind be detected.
    MyCarsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.none = null;
  }
}
