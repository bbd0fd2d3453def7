/*
 * Binds the three views of HomeSearchListFragment by id from the inflated layout and clears them
 * again on unbind.
 */
package com.drametro.oillogistics.fragment.homesearch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchListFragment_ViewBinding implements Unbinder {
  private HomeSearchListFragment target;

  public HomeSearchListFragment_ViewBinding(HomeSearchListFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists or it has another type, and names the
    // field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchListFragment target = this.target;
    // Because the target is set to null on the first unbind, a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment no longer holds views after unbinding.
    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
  }
}
