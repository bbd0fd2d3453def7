/*
 * Finds the AttentionQuotePriceActivity's list, action bar, empty-state layout and refresh layout
 * in a root view and stores them in its fields. unbind nulls them again and works only once. No
 * click handlers are bound here.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AttentionQuotePriceActivity_ViewBinding implements Unbinder {
  private AttentionQuotePriceActivity target;

  public AttentionQuotePriceActivity_ViewBinding(AttentionQuotePriceActivity target) {
    // Searches the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionQuotePriceActivity_ViewBinding(AttentionQuotePriceActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.msg_home_quote_lv, "field 'lv'", ListView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionQuotePriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.lv = null;
    target.actionbar = null;
    target.none = null;
    target.smartRefreshLayout = null;
  }
}
