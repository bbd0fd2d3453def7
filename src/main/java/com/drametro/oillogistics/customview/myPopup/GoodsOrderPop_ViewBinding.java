/*
 * Wires GoodsOrderPop's five status labels to their layout views, and sends clicks on them and on
 * the background to the popup's onClick. Each label view is cast to TextView and stored in the
 * popup, and each one also gets a debouncing click listener. The six clicked views are also kept
 * here. Unbind nulls the five label fields on the popup and detaches all six listeners; it may be
 * called only once.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class GoodsOrderPop_ViewBinding implements Unbinder {
  private GoodsOrderPop target;

  /**
   * One reference per clicked view, background included, so unbind can clear each listener; the
   * background has no popup field.
   */
  private View tvQbView;
  private View tvYszView;
  private View tvDqrView;
  private View tvDjsView;
  private View tvYwcView;
  private View bgView;

  public GoodsOrderPop_ViewBinding(final GoodsOrderPop target, View source) {
    this.target = target;

    View view;
    // Each label is looked up once and used both as the field value and as the click source, and
    // this pattern repeats for all five labels.
    view = Utils.findRequiredView(source, R.id.tv_qb, "field 'tvQb' and method 'onClick'");
    target.tvQb = Utils.castView(view, R.id.tv_qb, "field 'tvQb'", TextView.class);
    tvQbView = view;
    // Debouncing keeps a quick double tap from sending two selections to the callback for the same
    // choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysz, "field 'tvYsz' and method 'onClick'");
    target.tvYsz = Utils.castView(view, R.id.tv_ysz, "field 'tvYsz'", TextView.class);
    tvYszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dqr, "field 'tvDqr' and method 'onClick'");
    target.tvDqr = Utils.castView(view, R.id.tv_dqr, "field 'tvDqr'", TextView.class);
    tvDqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djs, "field 'tvDjs' and method 'onClick'");
    target.tvDjs = Utils.castView(view, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    tvDjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc' and method 'onClick'");
    target.tvYwc = Utils.castView(view, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    tvYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding the background only for its click lets a tap outside the list reach the dismiss
    // case.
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
    GoodsOrderPop target = this.target;
    // Clearing target before the rest of the cleanup means a second call throws, instead of trying
    // to clear listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the popup's fields releases its references to the views.
    target.tvQb = null;
    target.tvYsz = null;
    target.tvDqr = null;
    target.tvDjs = null;
    target.tvYwc = null;

    // Listeners are removed first, then references are dropped, so no view keeps calling a target
    // that has been unbound.
    tvQbView.setOnClickListener(null);
    tvQbView = null;
    tvYszView.setOnClickListener(null);
    tvYszView = null;
    tvDqrView.setOnClickListener(null);
    tvDqrView = null;
    tvDjsView.setOnClickListener(null);
    tvDjsView = null;
    tvYwcView.setOnClickListener(null);
    tvYwcView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
