/*
 * Generated ButterKnife binder that finds the action bar, list, refresh layout and empty view of
 * MsgHomeSystemActivity by id and clears them on unbind.
 */
package com.drametro.oillogistics.activity.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MsgHomeSystemActivity_ViewBinding implements Unbinder {
  private MsgHomeSystemActivity target;

  public MsgHomeSystemActivity_ViewBinding(MsgHomeSystemActivity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MsgHomeSystemActivity_ViewBinding(MsgHomeSystemActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Throws if the id is missing or the view is not a SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgHomeSystemActivity target = this.target;
    // Fails on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.none = null;
  }
}
