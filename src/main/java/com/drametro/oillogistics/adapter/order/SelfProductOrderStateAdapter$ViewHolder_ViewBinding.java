/*
 * Copies views from an inflated order card into SelfProductOrderStateAdapter.ViewHolder's fields
 * when constructed, and nulls them all again in unbind. Construction and unbinding are meant to
 * happen once each, in that order.
 */
package com.drametro.oillogistics.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;

public class SelfProductOrderStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfProductOrderStateAdapter.ViewHolder target;

  public SelfProductOrderStateAdapter$ViewHolder_ViewBinding(
      SelfProductOrderStateAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has another type; the
    // quoted field name is used in that error message.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", CustomPriceTextView.class);
    target.priceNotice = Utils.findRequiredViewAsType(source, R.id.price_notice, "field 'priceNotice'", LinearLayout.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", CustomPriceTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", CustomPriceTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  /**
   * A second unbind fails because target is already null.
   */
  @Override
  public void unbind() {
    SelfProductOrderStateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any repeat call hit the check above,
    // even though the local copy is still used below.
    this.target = null;

    target.companyName = null;
    target.tvState = null;
    target.productImg = null;
    target.productTitle = null;
    target.productPrice = null;
    target.priceNotice = null;
    target.tvStandard = null;
    target.totalPrice = null;
    target.tvPay = null;
    target.nomore = null;
    target.content = null;
  }
}
