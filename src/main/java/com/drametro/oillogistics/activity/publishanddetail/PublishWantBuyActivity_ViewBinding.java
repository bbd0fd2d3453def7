/*
 * Fills the publish activity's view fields with views looked up by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor takes the activity window's decor view
 * as the root and hands off to the two-argument one, so the content view has to be set before
 * binding. Each lookup goes through findRequiredViewAsType, which throws an exception naming the
 * field when the id is absent or the view has another type.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PublishWantBuyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null here marks the bindings as cleared.
   */
  private PublishWantBuyActivity target;

  @UiThread
  public PublishWantBuyActivity_ViewBinding(PublishWantBuyActivity target) {
    // The decor view contains the whole content layout, so each id below is searched across the
    // entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishWantBuyActivity_ViewBinding(PublishWantBuyActivity target, View source) {
    this.target = target;

    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title_issue_buy, "field 'editTitle'", EditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num_issue_buy, "field 'editNum'", EditText.class);
    target.editMarker = Utils.findRequiredViewAsType(source, R.id.edit_marker_issue_buy, "field 'editMarker'", EditText.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.issue_buy_sub_tv, "field 'tvSub'", TextView.class);
    target.llHg = Utils.findRequiredViewAsType(source, R.id.ll_hg, "field 'llHg'", LinearLayout.class);
    target.llSy = Utils.findRequiredViewAsType(source, R.id.ll_sy, "field 'llSy'", LinearLayout.class);
    target.iv_hg = Utils.findRequiredViewAsType(source, R.id.iv_hg, "field 'iv_hg'", ImageView.class);
    target.tv_hg = Utils.findRequiredViewAsType(source, R.id.tv_hg, "field 'tv_hg'", TextView.class);
    target.iv_sy = Utils.findRequiredViewAsType(source, R.id.iv_sy, "field 'iv_sy'", ImageView.class);
    target.tv_sy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.action_bar_layout, "field 'actionbar'", Actionbar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area_issue_product, "field 'tvArea'", TextView.class);
    // The layout's view under this id must be a LinearLayout, or the lookup fails with the field
    // name in the message.
    target.getProductDistanceRl = Utils.findRequiredViewAsType(source, R.id.issue_product_get_product_distance_rl, "field 'getProductDistanceRl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishWantBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means a second unbind reaches the null
    // check above and throws instead of clearing twice.
    this.target = null;

    target.editTitle = null;
    target.editNum = null;
    target.editMarker = null;
    target.tvSub = null;
    target.llHg = null;
    target.llSy = null;
    target.iv_hg = null;
    target.tv_hg = null;
    target.iv_sy = null;
    target.tv_sy = null;
    target.actionbar = null;
    target.tvArea = null;
    target.getProductDistanceRl = null;
    target.recyclerView = null;
  }
}
