/*
 * Attaches the views of the partner order detail layout to PartnerTradeOrderDetailActivity, and
 * wires the customer-service row to the activity's onViewClicked. The constructor fills each field
 * by id and type and keeps the clickable row in callServiceView. unbind later nulls the fields and
 * uses the stored view to remove that listener. unbind may run once; a second call throws.
 */
package com.drametro.oillogistics.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PartnerTradeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private PartnerTradeOrderDetailActivity target;

  /**
   * Kept apart from the activity's field, so unbind can still detach the listener after
   * target.llCallservice has been nulled.
   */
  private View callServiceView;

  public PartnerTradeOrderDetailActivity_ViewBinding(PartnerTradeOrderDetailActivity target) {
    // Searches the whole window content, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener below captures it and calls back into it.
   */
  public PartnerTradeOrderDetailActivity_ViewBinding(final PartnerTradeOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class throws
    // IllegalStateException naming the field in the quoted text.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemainingtime = Utils.findRequiredViewAsType(source, R.id.tv_remainingtime, "field 'tvRemainingtime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_address_detail, "field 'tvEndAddressDetail'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.tvProductUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_product_unitprice, "field 'tvProductUnitprice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvBuynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tvBuynum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_price, "field 'tvAdvancePrice'", TextView.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tvBalancePrice'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvOrderTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tvOrderTotalprice'", TextView.class);
    // The row is looked up once as a plain view and then cast, so the field and the click listener
    // share one instance. The quoted text names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_callservice, "field 'llCallservice' and method 'onViewClicked'");
    target.llCallservice = Utils.castView(view, R.id.ll_callservice, "field 'llCallservice'", LinearLayout.class);
    callServiceView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clicked view, and onViewClicked then switches on its id.
        target.onViewClicked(clicked);
      }
    });
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llRealpay = Utils.findRequiredViewAsType(source, R.id.ll_realpay, "field 'llRealpay'", LinearLayout.class);
    target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", TextView.class);
    target.contanorLayout = Utils.findRequiredViewAsType(source, R.id.contanor_layout, "field 'contanorLayout'", RelativeLayout.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvCarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'rvCarlist'", RecyclerView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerTradeOrderDetailActivity target = this.target;
    // Throws on a second call instead of ignoring it, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any use of them after
    // unbind raises NullPointerException.
    target.actionbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvRemainingtime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvEndAddressDetail = null;
    target.tvCompanyName = null;
    target.img = null;
    target.productTitle = null;
    target.tvProductUnitprice = null;
    target.tvOrderTime = null;
    target.tvBuynum = null;
    target.tvOrderNum = null;
    target.tvAdvancePrice = null;
    target.llAdvance = null;
    target.tvBalancePrice = null;
    target.llBalance = null;
    target.tvOrderTotalprice = null;
    target.llCallservice = null;
    target.llDiscount = null;
    target.tvDiscountPrice = null;
    target.llRealpay = null;
    target.tvRealprice = null;
    target.contanorLayout = null;
    target.tvPhonenum = null;
    target.tvName = null;
    target.rvCarlist = null;
    target.llAddress = null;

    // Removing the listener ends its hold on the activity, which the listener captured as target.
    // After this the row no longer forwards clicks.
    callServiceView.setOnClickListener(null);
    callServiceView = null;
  }
}
