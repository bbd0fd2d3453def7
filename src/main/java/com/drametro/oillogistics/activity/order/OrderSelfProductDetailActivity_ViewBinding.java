/*
 * Connects OrderSelfProductDetailActivity's annotated fields and its click method to the views of
 * its layout. The constructor finds each required view under the given root, casts it to the
 * field's type and assigns it to the activity. Six views also get a click listener that forwards
 * to onViewClicked. unbind reverses all of this once: it clears the activity's fields and removes
 * those listeners, after which the binding cannot be used again.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class OrderSelfProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null here marks the binding as already released.
   */
  private OrderSelfProductDetailActivity target;

  /**
   * Each of these six fields holds a view that has a click listener attached. They are kept only
   * so unbind can detach the listeners, including those for ll_product, phone and tv_copy, which
   * have no field in the activity.
   */
  private View view7f0905fb;

  private View view7f090810;

  private View view7f090859;

  private View view7f09049b;

  private View view7f0905da;

  private View view7f090848;

  public OrderSelfProductDetailActivity_ViewBinding(OrderSelfProductDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSelfProductDetailActivity_ViewBinding(final OrderSelfProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type. The quoted description is used only in that message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvRemainingtime = Utils.findRequiredViewAsType(source, R.id.tv_remainingtime, "field 'tvRemainingtime'", TextView.class);
    target.tvWaitprice = Utils.findRequiredViewAsType(source, R.id.tv_waitprice, "field 'tvWaitprice'", CustomPriceTextView.class);
    target.llWaitpay = Utils.findRequiredViewAsType(source, R.id.ll_waitpay, "field 'llWaitpay'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.produtImg = Utils.findRequiredViewAsType(source, R.id.produt_img, "field 'produtImg'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", CustomPriceTextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and then stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.price_notice, "field 'priceNotice' and method 'onViewClicked'");
    target.priceNotice = Utils.castView(view, R.id.price_notice, "field 'priceNotice'", LinearLayout.class);
    view7f0905fb = view;
    // The listener passes the clicked view to onViewClicked, which switches on its id, so every
    // click target shares that one method. DebouncingOnClickListener also filters rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", CustomPriceTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderShippingmode = Utils.findRequiredViewAsType(source, R.id.tv_order_shippingmode, "field 'tvOrderShippingmode'", TextView.class);
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", CustomPriceTextView.class);
    target.llGoodsprice = Utils.findRequiredViewAsType(source, R.id.ll_goodsprice, "field 'llGoodsprice'", LinearLayout.class);
    target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", CustomPriceTextView.class);
    target.llRealprice = Utils.findRequiredViewAsType(source, R.id.ll_realprice, "field 'llRealprice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    // ll_product, phone and tv_copy need only a listener, so they are looked up without a cast and
    // without an activity field.
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onViewClicked'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view7f090848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSelfProductDetailActivity target = this.target;
    // A second call to unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the released views. Activity
    // code that touches them after unbind will hit a NullPointerException.
    target.actionbar = null;
    target.tvRemainingtime = null;
    target.tvWaitprice = null;
    target.llWaitpay = null;
    target.ivState = null;
    target.tvState = null;
    target.llState = null;
    target.companyName = null;
    target.produtImg = null;
    target.productTitle = null;
    target.productPrice = null;
    target.priceNotice = null;
    target.tvStandard = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderShippingmode = null;
    target.tvPaymode = null;
    target.tvRemarks = null;
    target.tvGoodsprice = null;
    target.llGoodsprice = null;
    target.tvRealprice = null;
    target.llRealprice = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.tvPriceText = null;
    target.tvInvitationCode = null;
    target.llRefund = null;
    target.tvRefund = null;
    target.tvRefundTime = null;

    // Listeners are detached through the stored view references, so this works even though the
    // activity's fields were already nulled.
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f090810.setOnClickListener(null);
    view7f090810 = null;
    view7f090859.setOnClickListener(null);
    view7f090859 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f090848.setOnClickListener(null);
    view7f090848 = null;
  }
}
