/*
 * Binds the views of an order-detail layout to fields of SelfTradeOrderDetailActivity, routes
 * clicks on seven of those views to the activity's single onViewClicked method, and later undoes
 * all of it. The constructor looks up each view by resource id under a source view, casts it to
 * the field's declared type, and assigns it to the field. ButterKnife's Utils throws
 * IllegalStateException with the quoted field description if an id is missing or the view has
 * another type. Each clickable view is also kept in a private field here so unbind can detach its
 * listener. unbind clears every field and listener and may run only once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * One instance serves one binding: the constructor fills the activity's fields, and unbind empties
 * them and this object's own references.
 */
public class SelfTradeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  private SelfTradeOrderDetailActivity target;

  /**
   * This and the next six fields hold the clickable views only so unbind can remove their
   * listeners. The activity's own field for the same view is cleared separately.
   */
  private View callserviceClick;

  private View cancelBtnClick;

  private View savePaycodeClick;

  private View copyAccountClick;

  private View makeorderClick;

  private View receiveClick;

  private View losetipsClick;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place when this runs. Otherwise the first lookup (actionbar) throws.
   */
  public SelfTradeOrderDetailActivity_ViewBinding(SelfTradeOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first failure. If, say, R.id.img is missing, the
   * fields assigned before it stay set and no click listener has been attached yet.
   */
  public SelfTradeOrderDetailActivity_ViewBinding(final SelfTradeOrderDetailActivity target,
                                                  View source) {
    this.target = target;

    // Reused as scratch for each clickable view: found once, then cast into the field, remembered,
    // and given a listener.
    View view;
    // The quoted text appears only in the failure message. For a missing R.id.actionbar, the
    // exception names field 'actionbar', which is what points a maintainer to the layout/field
    // mismatch.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemainingtime = Utils.findRequiredViewAsType(source, R.id.tv_remainingtime, "field 'tvRemainingtime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_address_detail, "field 'tvEndAddressDetail'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // The cast check is against RoundImageView, so the layout must use that class (or a subclass)
    // for R.id.img. A plain ImageView there would throw.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.tvProductUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_product_unitprice, "field 'tvProductUnitprice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvBuynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tvBuynum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.llFreightPrice = Utils.findRequiredViewAsType(source, R.id.ll_freight_price, "field 'llFreightPrice'", LinearLayout.class);
    target.tvFreightTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_freight_totalprice, "field 'tvFreightTotalprice'", TextView.class);
    target.llFreightTotalprice = Utils.findRequiredViewAsType(source, R.id.ll_freight_totalprice, "field 'llFreightTotalprice'", LinearLayout.class);
    target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_price, "field 'tvAdvancePrice'", TextView.class);
    target.lLOrdernum = Utils.findRequiredViewAsType(source, R.id.ll_ordernum, "field 'lLOrdernum'", LinearLayout.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tvBalancePrice'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvOrderTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tvOrderTotalprice'", TextView.class);
    target.tvPayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalprice, "field 'tvPayTotalprice'", TextView.class);
    // view1 is kept as a plain View, so no cast or type check happens. Any view type at R.id.view1
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // The description names both the field and onViewClicked, so a missing id reports both uses of
    // the view. The uncast view is what receives the listener and is stored in callserviceClick.
    view = Utils.findRequiredView(source, R.id.ll_callservice, "field 'llCallservice' and method 'onViewClicked'");
    target.llCallservice = Utils.castView(view, R.id.ll_callservice, "field 'llCallservice'", LinearLayout.class);
    callserviceClick = view;
    // The debouncing listener ignores a click that arrives after another debounced click was
    // accepted but before the main thread runs the re-enable it posts. A fast double tap therefore
    // calls onViewClicked only once, even across different buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the constructor's final parameter captured by the anonymous class. All seven
        // listeners call the same method, so the activity has to tell the sources apart from the
        // view passed in.
        target.onViewClicked(clicked);
      }
    });
    // Same find, cast, remember, listen sequence as above, for the cancel button.
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'tvCancelBtn' and method 'onViewClicked'");
    target.tvCancelBtn = Utils.castView(view, R.id.tv_cancel_btn, "field 'tvCancelBtn'", TextView.class);
    cancelBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A non-clickable view bound between two clickable ones. The order only affects which failure
    // is reported first, not how the views behave.
    target.ivPaycode = Utils.findRequiredViewAsType(source, R.id.iv_paycode, "field 'ivPaycode'", ImageView.class);
    // Clickable view for saving the pay code. Its listener is removed through savePaycodeClick in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_save_paycode, "field 'tvSavePaycode' and method 'onViewClicked'");
    target.tvSavePaycode = Utils.castView(view, R.id.tv_save_paycode, "field 'tvSavePaycode'", TextView.class);
    savePaycodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPaycode = Utils.findRequiredViewAsType(source, R.id.ll_paycode, "field 'llPaycode'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    // Clickable copy-account view, wired like the other six.
    view = Utils.findRequiredView(source, R.id.tv_copy_account, "field 'tvCopyAccount' and method 'onViewClicked'");
    target.tvCopyAccount = Utils.castView(view, R.id.tv_copy_account, "field 'tvCopyAccount'", TextView.class);
    copyAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPayAccount = Utils.findRequiredViewAsType(source, R.id.ll_pay_account, "field 'llPayAccount'", LinearLayout.class);
    target.tvBottomPayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay_totalprice, "field 'tvBottomPayTotalprice'", TextView.class);
    // Clickable view stored as tvMakeorder. Its click goes to the same onViewClicked as the rest.
    view = Utils.findRequiredView(source, R.id.tv_makeorder, "field 'tvMakeorder' and method 'onViewClicked'");
    target.tvMakeorder = Utils.castView(view, R.id.tv_makeorder, "field 'tvMakeorder'", TextView.class);
    makeorderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llConfirmPay = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pay, "field 'llConfirmPay'", LinearLayout.class);
    // Clickable receive view, remembered in receiveClick for unbind.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    receiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewbo is declared as LinearLayout. If the layout changes that element's type, binding
    // throws at this line.
    target.viewbo = Utils.findRequiredViewAsType(source, R.id.viewbo, "field 'viewbo'", LinearLayout.class);
    target.llTotalPayprice = Utils.findRequiredViewAsType(source, R.id.ll_totalpayprice, "field 'llTotalPayprice'", LinearLayout.class);
    target.llRealpay = Utils.findRequiredViewAsType(source, R.id.ll_realpay, "field 'llRealpay'", LinearLayout.class);
    target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", TextView.class);
    // The field and id keep the spelling contanorLayout / contanor_layout; renaming one without
    // the other breaks the lookup.
    target.contanorLayout = Utils.findRequiredViewAsType(source, R.id.contanor_layout, "field 'contanorLayout'", RelativeLayout.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.llUnLoad = Utils.findRequiredViewAsType(source, R.id.ll_unload, "field 'llUnLoad'", LinearLayout.class);
    target.tvUnLoad = Utils.findRequiredViewAsType(source, R.id.tv_unload, "field 'tvUnLoad'", TextView.class);
    target.tvLoseprice = Utils.findRequiredViewAsType(source, R.id.tv_loseprice, "field 'tvLoseprice'", TextView.class);
    target.tvLoseTips = Utils.findRequiredViewAsType(source, R.id.tv_lose_tips, "field 'tvLoseTips'", TextView.class);
    target.llLoseprice = Utils.findRequiredViewAsType(source, R.id.ll_loseprice, "field 'llLoseprice'", LinearLayout.class);
    // rvLosetips is cast to RelativeLayout, not RecyclerView. The whole layout is the click
    // target, and its id must keep pointing to a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rv_losetips, "field 'rvLosetips' and method 'onViewClicked'");
    target.rvLosetips = Utils.castView(view, R.id.rv_losetips, "field 'rvLosetips'", RelativeLayout.class);
    losetipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the reference is bound. No adapter or layout manager is set here.
    target.rvCarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'rvCarlist'", RecyclerView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llTradeproductTotalprice = Utils.findRequiredViewAsType(source, R.id.ll_tradeproduct_totalprice, "field 'llTradeproductTotalprice'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvRefundprice = Utils.findRequiredViewAsType(source, R.id.tv_refundprice, "field 'tvRefundprice'", TextView.class);
    target.tvTradeproductTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_tradeproduct_totalprice, "field 'tvTradeproductTotalprice'", TextView.class);
    target.flPaycode = Utils.findRequiredViewAsType(source, R.id.fl_paycode, "field 'flPaycode'", FrameLayout.class);
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
    target.tvDeductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price, "field 'tvDeductionPrice'", TextView.class);
    target.llDeductionW = Utils.findRequiredViewAsType(source, R.id.ll_deduction_w, "field 'llDeductionW'", LinearLayout.class);
    // Last binding. After this returns, every field listed in unbind is non-null on the activity.
    target.tvDeductionPriceW = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price_w, "field 'tvDeductionPriceW'", TextView.class);
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then detaches and drops the seven
   * listeners. Runs at most once per instance.
   */
  @Override
  public void unbind() {
    SelfTradeOrderDetailActivity target = this.target;
    // A second call finds target null and throws. For example, calling unbind twice from lifecycle
    // callbacks fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call is detected even though the rest of the
    // method only assigns null.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be collected even if the activity
    // object is still referenced.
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
    target.tvDiscountPrice = null;
    target.llDiscount = null;
    target.tvFreightPrice = null;
    target.llFreightPrice = null;
    target.tvFreightTotalprice = null;
    target.llFreightTotalprice = null;
    target.tvAdvancePrice = null;
    target.lLOrdernum = null;
    target.llAdvance = null;
    target.tvBalancePrice = null;
    target.llBalance = null;
    target.tvOrderTotalprice = null;
    target.tvPayTotalprice = null;
    // view1 is cleared like the typed fields, although it was bound without a cast.
    target.view1 = null;
    target.llCallservice = null;
    target.tvCancelBtn = null;
    target.ivPaycode = null;
    target.tvSavePaycode = null;
    target.llPaycode = null;
    target.tvBankName = null;
    target.tvAccountName = null;
    target.tvBankNum = null;
    target.tvCopyAccount = null;
    target.llPayAccount = null;
    target.tvBottomPayTotalprice = null;
    target.tvMakeorder = null;
    target.llConfirmPay = null;
    target.tvReceive = null;
    target.viewbo = null;
    target.llTotalPayprice = null;
    target.llRealpay = null;
    target.tvRealprice = null;
    target.contanorLayout = null;
    target.tvPhonenum = null;
    target.tvName = null;
    target.llLoad = null;
    target.tvLoad = null;
    target.llUnLoad = null;
    target.tvUnLoad = null;
    target.tvLoseprice = null;
    target.tvLoseTips = null;
    target.llLoseprice = null;
    target.rvLosetips = null;
    target.rvCarlist = null;
    target.llAddress = null;
    target.llTradeproductTotalprice = null;
    target.llRefund = null;
    target.tvRefundprice = null;
    target.tvTradeproductTotalprice = null;
    // flPaycode, ivPaycode and llPaycode are each nulled independently. Clearing one does not
    // affect the others.
    target.flPaycode = null;
    target.llDeduction = null;
    target.tvDeductionPrice = null;
    target.llDeductionW = null;
    target.tvDeductionPriceW = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target. A view that outlives the binding would otherwise keep the activity reachable and
    // could still call onViewClicked.
    callserviceClick.setOnClickListener(null);
    callserviceClick = null;
    cancelBtnClick.setOnClickListener(null);
    cancelBtnClick = null;
    savePaycodeClick.setOnClickListener(null);
    savePaycodeClick = null;
    copyAccountClick.setOnClickListener(null);
    copyAccountClick = null;
    makeorderClick.setOnClickListener(null);
    makeorderClick = null;
    receiveClick.setOnClickListener(null);
    receiveClick = null;
    // Last of the seven. After this, no view bound here refers back to the activity through a
    // listener created by this class.
    losetipsClick.setOnClickListener(null);
    losetipsClick = null;
  }
}
