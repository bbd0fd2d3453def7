/*
 * Binds the order-state screen's action bar and recycler view from the layout into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. Both lookups are required and throw if an id is missing or the view has the wrong
 * type.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ViewOrderStatesActivity_ViewBinding implements Unbinder {
  private ViewOrderStatesActivity target;

  public ViewOrderStatesActivity_ViewBinding(ViewOrderStatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewOrderStatesActivity_ViewBinding(ViewOrderStatesActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewOrderStatesActivity target = this.target;
    // A second unbind throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerView = null;
  }
}
