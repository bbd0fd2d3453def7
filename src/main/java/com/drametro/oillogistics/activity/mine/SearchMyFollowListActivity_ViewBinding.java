/*
 * Binds the five view fields of SearchMyFollowListActivity by finding their ids under a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that root, and each lookup throws if a view is missing or has another type.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchMyFollowListActivity_ViewBinding implements Unbinder {
  private SearchMyFollowListActivity target;

  @UiThread
  public SearchMyFollowListActivity_ViewBinding(SearchMyFollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMyFollowListActivity_ViewBinding(SearchMyFollowListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The none id comes from the xpopup library's R class, while the other ids come from the app's
    // R class.
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMyFollowListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
    target.etSearch = null;
    target.tvBack = null;
  }
}
