/*
 * Butter Knife binding for PartnerSearchTradeListActivity: the constructor finds six views by id
 * and assigns them to the activity's fields, and unbind nulls them again. No click listeners are
 * bound here, so unbind has nothing to detach. Calling unbind a second time throws.
 */
package com.drametro.oillogistics.activity.partner;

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

public class PartnerSearchTradeListActivity_ViewBinding implements Unbinder {
  private PartnerSearchTradeListActivity target;

  public PartnerSearchTradeListActivity_ViewBinding(PartnerSearchTradeListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerSearchTradeListActivity_ViewBinding(PartnerSearchTradeListActivity target,
      View source) {
    this.target = target;

    // Each view must exist with the stated type; the quoted field name appears in the failure
    // message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The empty-state view is looked up with the id from com.lxj.xpopup's R class, matching the
    // @BindView on the activity field.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerSearchTradeListActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivs = null;
    target.etSearch = null;
    target.searchListView = null;
    target.smartRefreshLayout = null;
    target.none = null;
  }
}
