/*
 * Finds the close container, list, title and confirm views of SelectSettlementMethodDialog in a
 * source view and stores them in its fields; unbind sets them back to null.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SelectSettlementMethodDialog_ViewBinding implements Unbinder {
  private SelectSettlementMethodDialog target;

  public SelectSettlementMethodDialog_ViewBinding(SelectSettlementMethodDialog target) {
    // The decor view is the source, so the dialog's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSettlementMethodDialog_ViewBinding(SelectSettlementMethodDialog target,
      View source) {
    this.target = target;

    // close is looked up as a LinearLayout, so the layout's close view must be that type or
    // binding throws.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSettlementMethodDialog target = this.target;
    // Nulling the target right away makes a second unbind fail fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvSure = null;
  }
}
