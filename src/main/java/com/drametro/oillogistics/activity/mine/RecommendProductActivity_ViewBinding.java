/*
 * Looks up the recommended-product activity's five views by id and stores them in its fields,
 * including the tv_none label whose text initViewAction changes. unbind clears all five fields
 * again and refuses a second call.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class RecommendProductActivity_ViewBinding implements Unbinder {
  private RecommendProductActivity target;

  public RecommendProductActivity_ViewBinding(RecommendProductActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendProductActivity_ViewBinding(RecommendProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another class. The quoted field name labels that error.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    // tv_none must exist in activity_goodssource, the layout this activity returns from setLayout,
    // or binding fails here.
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendProductActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.smartRefresh = null;
    target.none = null;
    target.tv_none = null;
    target.recyclerView = null;
  }
}
