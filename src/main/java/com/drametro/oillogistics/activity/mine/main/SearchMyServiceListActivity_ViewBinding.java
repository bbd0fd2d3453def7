/*
 * Binds each view field of SearchMyServiceListActivity to its view in the layout, found by id, and
 * clears those fields again on unbind. The constructor assigns the ten fields on the given target.
 * unbind nulls the same fields and can run only once.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchMyServiceListActivity_ViewBinding
  implements Unbinder
{
  private SearchMyServiceListActivity target;

  public SearchMyServiceListActivity_ViewBinding(SearchMyServiceListActivity activity) {
    // Searches the window's decor view, so every id must be present in the layout the activity has
    // already set.
    this(activity, activity.getWindow().getDecorView());
  }

  public SearchMyServiceListActivity_ViewBinding(SearchMyServiceListActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has a different type. A layout change
    // that drops or retypes one of these views therefore fails when binding runs, not later.
    target.rlBack = Utils.findRequiredViewAsType(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);

    target.ivs = Utils.findRequiredViewAsType(view, R.id.ivs, "field 'ivs'", ImageView.class);

    target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);

    target.ivClearSeek = Utils.findRequiredViewAsType(view, R.id.iv_clear_seek, "field 'ivClearSeek'", LinearLayout.class);

    target.searchHistory = Utils.findRequiredViewAsType(view, R.id.search_history, "field 'searchHistory'", ListView.class);

    target.llHistory = Utils.findRequiredViewAsType(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);

    target.searchListView = Utils.findRequiredViewAsType(view, R.id.search_list, "field 'searchListView'", RecyclerView.class);

    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, 2131298041, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    target.nonetext = Utils.findRequiredViewAsType(view, R.id.nonetext, "field 'nonetext'", TextView.class);

    target.none = Utils.findRequiredViewAsType(view, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  public void unbind() {
    SearchMyServiceListActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivs = null;
    target.etSearch = null;
    target.ivClearSeek = null;
    target.searchHistory = null;
    target.llHistory = null;
    target.searchListView = null;
    target.smartRefreshLayout = null;
    target.nonetext = null;
    target.none = null;
  }
}
