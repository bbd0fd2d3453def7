/*
 * Connects a GoodsTopMultiFilterPop to its inflated layout. The constructor looks up each required
 * view by id, assigns ten fields on the target, and sends clicks on the more row, reset, confirm
 * and background views to the target's onClick. The four clickable views are kept here so unbind
 * can detach them. unbind clears all those fields and listeners, and throws if called a second
 * time.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class GoodsTopMultiFilterPop_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null signals that bindings were already cleared.
   */
  private GoodsTopMultiFilterPop target;

  private View llMoreView;

  private View tvResetView;

  /**
   * The confirm button; it has no field on the target and is held only to drop its listener on
   * unbind.
   */
  private View extraClickView;

  private View bgView;

  public GoodsTopMultiFilterPop_ViewBinding(final GoodsTopMultiFilterPop target, View source) {
    this.target = target;

    View view;
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // ll_more is both a field and a click source, so it is found once and then cast to
    // LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only; their content and visibility are managed by the
    // target.
    target.llYj = Utils.findRequiredViewAsType(source, R.id.ll_yj, "field 'llYj'", LinearLayout.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.recyclerViewHwlx = Utils.findRequiredViewAsType(source, R.id.recyclerView_hwlx, "field 'recyclerViewHwlx'", RecyclerView.class);
    target.recyclerViewYj = Utils.findRequiredViewAsType(source, R.id.recyclerView_yj, "field 'recyclerViewYj'", RecyclerView.class);
    target.recyclerViewZcrq = Utils.findRequiredViewAsType(source, R.id.recyclerView_zcrq, "field 'recyclerViewZcrq'", RecyclerView.class);
    target.recyclerViewXcrq = Utils.findRequiredViewAsType(source, R.id.recyclerView_xcrq, "field 'recyclerViewXcrq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    extraClickView = view;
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
    GoodsTopMultiFilterPop target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.ivMore = null;
    target.llMore = null;
    target.llYj = null;
    target.etMin = null;
    target.etMax = null;
    target.recyclerViewHwlx = null;
    target.recyclerViewYj = null;
    target.recyclerViewZcrq = null;
    target.recyclerViewXcrq = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding
    // the popup after unbind.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
