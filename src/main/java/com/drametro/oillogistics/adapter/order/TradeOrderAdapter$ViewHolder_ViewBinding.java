/*
 * Wires a trade-order row's holder fields to the views of one inflated row, and later clears them.
 * The constructor looks up each id in the source view, casts it to the expected class and stores
 * it on the target holder. unbind nulls the same fields and drops the target reference, so it
 * works only once per binding.
 */
package com.drametro.oillogistics.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;

public class TradeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TradeOrderAdapter.ViewHolder target;

  /**
   * Every lookup is required: ButterKnife throws if an id is missing from the row or the view has
   * another class, and the quoted field text names the culprit in that error.
   */
  public TradeOrderAdapter$ViewHolder_ViewBinding(TradeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // The layout must use RoundImageView for this id, or the typed lookup fails.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvDiscountprice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'tvDiscountprice'", TextView.class);
    target.tvAdvanceprice = Utils.findRequiredViewAsType(source, R.id.tv_advanceprice, "field 'tvAdvanceprice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second unbind fails the null check and throws.
    TradeOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to this row's views; a field left out here
    // would keep its view reachable.
    target.orderCode = null;
    target.orderState = null;
    target.tvCompanyName = null;
    target.img = null;
    target.productTitle = null;
    target.productNum = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.llDiscount = null;
    target.llAdvance = null;
    target.llBalance = null;
    target.tvDiscountprice = null;
    target.tvAdvanceprice = null;
    target.tvBalance = null;
    target.tvPriceType = null;
    target.tvTotalprice = null;
    target.tvOrderTime = null;
    target.nomore = null;
    target.content = null;
    target.llAddress = null;
  }
}
