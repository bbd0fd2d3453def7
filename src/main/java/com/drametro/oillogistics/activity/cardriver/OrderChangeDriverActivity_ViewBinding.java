/*
 * Connects the five view fields of OrderChangeDriverActivity to their layout views by id, and sets
 * them back to null on unbind.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class OrderChangeDriverActivity_ViewBinding implements Unbinder {
  private OrderChangeDriverActivity target;

  public OrderChangeDriverActivity_ViewBinding(OrderChangeDriverActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderChangeDriverActivity_ViewBinding(OrderChangeDriverActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderChangeDriverActivity target = this.target;
    // A second unbind is an error; target is nulled before the fields, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity's views are no longer held.
    target.ivBack = null;
    target.ivDelete = null;
    target.etSearchkey = null;
    target.recyclerview = null;
    target.tvChange = null;
  }
}
