/*
 * Binds PartnerMineFragment's five views and routes taps on its four rows to the fragment's
 * onClick, then undoes both on unbind. Each clickable row is kept in a field so that unbind can
 * detach its listener.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;

public class PartnerMineFragment_ViewBinding implements Unbinder {
  private PartnerMineFragment target;

  /**
   * These four view fields exist so that unbind can remove the click listeners installed in the
   * constructor.
   */
  private View view2131297429;

  private View view2131297265;

  private View view2131297464;

  private View view2131297460;

  public PartnerMineFragment_ViewBinding(final PartnerMineFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvFlagpartner = Utils.findRequiredViewAsType(source, R.id.rv_flagpartner, "field 'rvFlagpartner'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view2131297429 = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap does not open two screens. All four rows call the same onClick, which tells them apart
    // by view id.
    view2131297429.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297265 = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    view2131297265.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297464 = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131297464.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297460 = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view2131297460.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerMineFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tvName = null;
    target.rvFlagpartner = null;
    target.tvOrderNum = null;
    target.tvTotalAmount = null;

    // Removing the listeners drops their references to the fragment, so the rows no longer reach
    // it after unbind.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
  }
}
