/*
 * ButterKnife binding for the search activity. It assigns each of the activity's annotated view
 * fields from the view hierarchy and clears them again on unbind. The constructor must run before
 * any listener setup that touches those fields.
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

public class SearchMyProductListActivity_ViewBinding implements Unbinder {
  private SearchMyProductListActivity target;

  /**
   * With no explicit root view, the lookup uses the activity window's decor view.
   */
  public SearchMyProductListActivity_ViewBinding(SearchMyProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed. A missing id or a view of the wrong class throws instead of
   * leaving the field null, and the field name in the message identifies it.
   */
  public SearchMyProductListActivity_ViewBinding(SearchMyProductListActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.ivClearSeek = Utils.findRequiredViewAsType(source, R.id.iv_clear_seek, "field 'ivClearSeek'", LinearLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", ListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMyProductListActivity target = this.target;
    // Unbinding is allowed once. The target is nulled first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
