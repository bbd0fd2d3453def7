/*
 * Binds the activity's view fields to the widgets in its layout. The constructor looks up each id
 * in the source view, checks that it has the expected type and assigns it to the matching field on
 * the target. unbind nulls every one of those fields and forgets the target, so a second call
 * fails.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchMyGoodsSourceListActivity_ViewBinding implements Unbinder {
  private SearchMyGoodsSourceListActivity target;

  @UiThread
  public SearchMyGoodsSourceListActivity_ViewBinding(SearchMyGoodsSourceListActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMyGoodsSourceListActivity_ViewBinding(SearchMyGoodsSourceListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout without one of these ids fails at bind time.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.ivClearSeek = Utils.findRequiredViewAsType(source, R.id.iv_clear_seek, "field 'ivClearSeek'", LinearLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", ListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMyGoodsSourceListActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws here instead of nulling the
    // fields again.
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
