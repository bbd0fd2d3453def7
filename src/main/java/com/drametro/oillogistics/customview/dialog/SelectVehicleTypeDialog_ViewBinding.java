/*
 * Finds the close container, grid and confirm button of SelectVehicleTypeDialog in a source view
 * and stores them in its fields; unbind clears them and may run only once.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SelectVehicleTypeDialog_ViewBinding implements Unbinder {
  private SelectVehicleTypeDialog target;

  public SelectVehicleTypeDialog_ViewBinding(SelectVehicleTypeDialog target) {
    // Takes the window's decor view as the source, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVehicleTypeDialog_ViewBinding(SelectVehicleTypeDialog target, View source) {
    this.target = target;

    // close must be a LinearLayout in the layout; a missing id or a different view type makes
    // binding throw.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectVehicleTypeDialog target = this.target;
    // The first unbind nulls the target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.recyclerView = null;
    target.tvSure = null;
  }
}
