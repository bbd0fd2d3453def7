/*
 * Connects a GoodsOrderTimePop to its inflated layout. The constructor looks up each required view
 * by id in the source view and assigns three TextViews and two DateTimePickerViews to the target's
 * fields. It also sends clicks on six views to the target's single onClick method, and keeps each
 * clicked view here so unbind can detach its listener. unbind may run only once: it clears the
 * target's fields and every listener, and a second call throws.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import top.defaults.view.DateTimePickerView;

public class GoodsOrderTimePop_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared, which unbind checks before doing any
   * work.
   */
  private GoodsOrderTimePop target;

  private View tvAllView;

  private View tvStartView;

  private View tvEndView;

  /**
   * Click-only views with no matching field on the target, kept solely so unbind can remove their
   * listeners.
   */
  private View extraClickView1;

  private View extraClickView2;

  private View bgView;

  public GoodsOrderTimePop_ViewBinding(final GoodsOrderTimePop target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent from the layout, so
    // a missing view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap reaches the target's onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two picker views are bound as fields only; no click listener is attached to them.
    target.startPickerView = Utils.findRequiredViewAsType(source, R.id.startPickerView, "field 'startPickerView'", DateTimePickerView.class);
    target.endPickerView = Utils.findRequiredViewAsType(source, R.id.endPickerView, "field 'endPickerView'", DateTimePickerView.class);
    // Looked up by a literal id value rather than an R constant, and given no field on the target;
    // only its click is wired.
    view = Utils.findRequiredView(source, 2131298320, "method 'onClick'");
    extraClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    extraClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderTimePop target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.startPickerView = null;
    target.endPickerView = null;

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // popup reachable after unbind.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    extraClickView1.setOnClickListener(null);
    extraClickView1 = null;
    extraClickView2.setOnClickListener(null);
    extraClickView2 = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
