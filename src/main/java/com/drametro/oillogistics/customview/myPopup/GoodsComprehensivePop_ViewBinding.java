/*
 * Connects GoodsComprehensivePop to its layout. It stores the three label TextViews in the popup
 * and routes clicks from the default label, the two price rows and the background to its onClick
 * through debouncing listeners. The four clicked views are held here so unbind can remove their
 * listeners after clearing the popup's fields; a second unbind throws.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class GoodsComprehensivePop_ViewBinding implements Unbinder {
  private GoodsComprehensivePop target;

  /**
   * The two ll views and bgView are not fields of the popup; these references exist only so their
   * listeners can be detached.
   */
  private View tvZhpxView;
  private View llJgsxView;
  private View llJgjxView;
  private View bgView;

  public GoodsComprehensivePop_ViewBinding(final GoodsComprehensivePop target, View source) {
    this.target = target;

    View view;
    // tv_zhpx serves both as a field and as a click source, so a single lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_zhpx, "field 'tvZhpx' and method 'onClick'");
    target.tvZhpx = Utils.castView(view, R.id.tv_zhpx, "field 'tvZhpx'", TextView.class);
    tvZhpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price labels are bound only for their selected state; they get no listener, because
    // their parent rows handle the taps.
    target.tvJgsx = Utils.findRequiredViewAsType(source, R.id.tv_jgsx, "field 'tvJgsx'", TextView.class);
    target.tvJgjx = Utils.findRequiredViewAsType(source, R.id.tv_jgjx, "field 'tvJgjx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jgsx, "method 'onClick'");
    llJgsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgjx, "method 'onClick'");
    llJgjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background lookup names only the method, because the popup has no field for it.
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
    GoodsComprehensivePop target = this.target;
    // Taking target into a local and then nulling it ensures a repeated unbind throws instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhpx = null;
    target.tvJgsx = null;
    target.tvJgjx = null;

    // Detaching listeners before dropping the references stops the views from calling into a popup
    // that has already been unbound.
    tvZhpxView.setOnClickListener(null);
    tvZhpxView = null;
    llJgsxView.setOnClickListener(null);
    llJgsxView = null;
    llJgjxView.setOnClickListener(null);
    llJgjxView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
