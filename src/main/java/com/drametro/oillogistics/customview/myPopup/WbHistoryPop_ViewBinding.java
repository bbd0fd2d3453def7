/*
 * Connects WbHistoryPop.recyclerView to the RecyclerView with id R.id.recyclerView in source; a
 * missing or differently typed view throws during construction.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class WbHistoryPop_ViewBinding implements Unbinder {
  private WbHistoryPop target;

  public WbHistoryPop_ViewBinding(WbHistoryPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WbHistoryPop target = this.target;
    // A second unbind throws, and the view reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
