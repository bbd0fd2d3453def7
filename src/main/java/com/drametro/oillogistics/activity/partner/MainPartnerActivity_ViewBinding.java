/*
 * Butter Knife binding for MainPartnerActivity. The constructor looks up the six tab icons and
 * labels into the activity's fields and attaches click listeners on the three tab containers that
 * forward to onClick. The containers are kept so that unbind can detach their listeners and null
 * every field. unbind may run only once.
 */
package com.drametro.oillogistics.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class MainPartnerActivity_ViewBinding implements Unbinder {
  private MainPartnerActivity target;

  /**
   * Holds the ll_product container so unbind can remove its listener; view7f090488 and
   * view7f090470 do the same for ll_order and ll_my.
   */
  private View view7f09049b;

  private View view7f090488;

  private View view7f090470;

  public MainPartnerActivity_ViewBinding(MainPartnerActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainPartnerActivity_ViewBinding(final MainPartnerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the given type; the quoted text names the field in
    // the failure message.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onClick'");
    view7f09049b = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the first, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onClick'");
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainPartnerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProduct = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivMy = null;
    target.tvMy = null;

    // Removing the listeners drops their references to the activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
