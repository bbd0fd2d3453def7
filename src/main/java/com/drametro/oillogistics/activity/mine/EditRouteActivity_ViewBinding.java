/*
 * Looks up each of EditRouteActivity's seven annotated views by id in a layout and assigns it,
 * failing if any view is missing or has another type, and unbind sets them back to null. No click
 * listeners are attached here, because the activity sets its own in initViewAction. The
 * one-argument constructor searches the activity's decor view.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class EditRouteActivity_ViewBinding implements Unbinder {
  private EditRouteActivity target;

  public EditRouteActivity_ViewBinding(EditRouteActivity target) {
    // Binds against the whole window content, so every id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditRouteActivity_ViewBinding(EditRouteActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", AppCompatTextView.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", AppCompatTextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditRouteActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvSubmit = null;
    target.llAddress = null;
    target.tvStartAddress = null;
    target.llChange = null;
    target.tvEndAddress = null;
    target.ivChange = null;
  }
}
