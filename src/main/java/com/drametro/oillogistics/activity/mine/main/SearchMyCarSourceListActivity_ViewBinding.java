/*
 * ButterKnife binding for the search screen: the constructor looks up each annotated view by id
 * and stores it in the matching field of the activity, and unbind sets those fields back to null.
 * The one-argument constructor binds against the activity window's decor view; the two-argument
 * one takes any root view.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchMyCarSourceListActivity_ViewBinding implements Unbinder {
  private SearchMyCarSourceListActivity target;

  public SearchMyCarSourceListActivity_ViewBinding(SearchMyCarSourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMyCarSourceListActivity_ViewBinding(SearchMyCarSourceListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMyCarSourceListActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means later calls hit the check above.
    this.target = null;

    target.rlBack = null;
    target.ivs = null;
    target.etSearch = null;
    target.searchListView = null;
    target.smartRefreshLayout = null;
    target.none = null;
  }
}
