/*
 * Binds RealNameAuthHomeActivity's views. The constructor looks up isCheckBox and attaches
 * debouncing click listeners to the close, agreement and start views, each calling the activity's
 * onClick, and keeps each view so unbind can detach it. unbind clears the listeners and references
 * and may be called once.
 */
package com.drametro.oillogistics.baiduface;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class RealNameAuthHomeActivity_ViewBinding implements Unbinder {
  private RealNameAuthHomeActivity target;

  private View view7f0902db;

  private View view7f090206;

  private View view7f0900c7;

  public RealNameAuthHomeActivity_ViewBinding(RealNameAuthHomeActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthHomeActivity_ViewBinding(final RealNameAuthHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout, and the given description
    // appears in the error.
    target.isCheckBox = Utils.findRequiredViewAsType(source, R.id.is_check_box, "field 'isCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_agreement, "method 'onClick'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_start_gather, "method 'onClick'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthHomeActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isCheckBox = null;

    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
