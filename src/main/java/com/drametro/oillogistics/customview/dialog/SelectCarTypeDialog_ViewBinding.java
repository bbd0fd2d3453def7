/*
 * Finds the close row, the grid and the confirm button by id for SelectCarTypeDialog, and nulls
 * them on unbind. ButterKnife.bind(this, view) in init supplies the inflated layout as source.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SelectCarTypeDialog_ViewBinding implements Unbinder {
  private SelectCarTypeDialog target;

  public SelectCarTypeDialog_ViewBinding(SelectCarTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarTypeDialog_ViewBinding(SelectCarTypeDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarTypeDialog target = this.target;
    // A second unbind throws. target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.recyclerView = null;
    target.tvSure = null;
  }
}
