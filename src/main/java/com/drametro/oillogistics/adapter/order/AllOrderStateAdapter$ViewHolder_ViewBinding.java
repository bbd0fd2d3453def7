/*
 * Binds each view field of AllOrderStateAdapter.ViewHolder to the matching view, by id, in a row's
 * root view, and clears those fields on unbind. findRequiredViewAsType fails with the quoted field
 * name when a view is missing or has another type. unbind may run once only: a second call throws
 * IllegalStateException.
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

public class AllOrderStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private AllOrderStateAdapter.ViewHolder target;

  public AllOrderStateAdapter$ViewHolder_ViewBinding(AllOrderStateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the class named in the call, so the view with id tv_standard must be a
    // CustomPriceTextView, or binding fails.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", CustomPriceTextView.class);
    target.priceNotice = Utils.findRequiredViewAsType(source, R.id.price_notice, "field 'priceNotice'", LinearLayout.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", CustomPriceTextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", CustomPriceTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", CustomPriceTextView.class);
    target.tvSeestate = Utils.findRequiredViewAsType(source, R.id.tv_seestate, "field 'tvSeestate'", TextView.class);
    target.llSeestate = Utils.findRequiredViewAsType(source, R.id.ll_seestate, "field 'llSeestate'", LinearLayout.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderStateAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the target reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.companyName = null;
    target.tvState = null;
    target.delete = null;
    target.productImg = null;
    target.productTitle = null;
    target.productPrice = null;
    target.priceNotice = null;
    target.tvStandard = null;
    target.freight = null;
    target.tvFreight = null;
    target.totalPrice = null;
    target.tvSeestate = null;
    target.llSeestate = null;
    target.nomore = null;
    target.content = null;
  }
}
