/*
 * Assigns SearchTradeActivity's bound view fields by looking up each id under a root view, and
 * sets them back to null on unbind. findRequiredViewAsType is given each field's name for its
 * error message when a view is missing or has the wrong type.
 */
package com.drametro.oillogistics.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchTradeActivity_ViewBinding implements Unbinder {
  private SearchTradeActivity target;

  @UiThread
  public SearchTradeActivity_ViewBinding(SearchTradeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTradeActivity_ViewBinding(SearchTradeActivity target, View source) {
    this.target = target;

    target.relBack = Utils.findRequiredViewAsType(source, R.id.rel_back_seek, "field 'relBack'", RelativeLayout.class);
    target.seekEt = Utils.findRequiredViewAsType(source, R.id.home_seek_et, "field 'seekEt'", SearchClearDelEditText.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", ListView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear_seek, "field 'ivClear'", LinearLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", ListView.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history_seek, "field 'linHistory'", LinearLayout.class);
    target.search_none= Utils.findRequiredViewAsType(source, R.id.search_none, "field 'search_none'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTradeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.seekEt = null;
    target.searchResult = null;
    target.none = null;
    target.mainList = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ivClear = null;
    target.searchHistory = null;
    target.linHistory = null;
    target.search_none = null;
  }
}
