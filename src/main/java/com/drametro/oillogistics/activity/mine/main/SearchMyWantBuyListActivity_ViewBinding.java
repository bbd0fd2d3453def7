/*
 * Connects the activity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * one looks up each id under that root and checks its type, and unbind sets every bound field to
 * null.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchMyWantBuyListActivity_ViewBinding implements Unbinder {
  private SearchMyWantBuyListActivity target;

  public SearchMyWantBuyListActivity_ViewBinding(SearchMyWantBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMyWantBuyListActivity_ViewBinding(SearchMyWantBuyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMyWantBuyListActivity target = this.target;
    // A second unbind fails fast rather than silently, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etSearch = null;
    target.listView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.none = null;
  }
}
