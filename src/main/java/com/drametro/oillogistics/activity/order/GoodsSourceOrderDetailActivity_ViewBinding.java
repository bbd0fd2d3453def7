/*
 * Binds the freight order detail screen. It finds fifty-seven views in a view tree, from state and
 * price rows to date rows and the vehicle list, and stores them in the activity's fields. Eight
 * views get click listeners that all call the activity's onViewClicked. Six of them also fill a
 * field, while ll_nav and tv_copyaddress are clickable only. Each clickable view is kept here as
 * well so unbind can detach it. Binding happens entirely in the constructor, and unbind reverses
 * it once, throwing if called again.
 */
package com.drametro.oillogistics.activity.order;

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
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSourceOrderDetailActivity_ViewBinding implements Unbinder {
  private GoodsSourceOrderDetailActivity target;

  /**
   * These eight View fields hold the click-bound views; they are the only way unbind can reach
   * ll_nav and tv_copyaddress, which have no activity field.
   */
  private View rvLosetipsView;

  private View tvCancelView;

  private View tvChangeCarView;

  private View tvCopyView;

  private View llCallView;

  private View tvConfirmLoadView;

  private View llNavView;

  private View tvCopyaddressView;

  public GoodsSourceOrderDetailActivity_ViewBinding(GoodsSourceOrderDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set into the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent, so the order of steps can change freely. A missing or mistyped
   * view throws at that step and leaves every later field unset.
   */
  public GoodsSourceOrderDetailActivity_ViewBinding(final GoodsSourceOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // castView requires rv_losetips to be a RelativeLayout in the layout, or binding fails with
    // the given description.
    view = Utils.findRequiredView(source, R.id.rv_losetips, "field 'rvLosetips' and method 'onViewClicked'");
    target.rvLosetips = Utils.castView(view, R.id.rv_losetips, "field 'rvLosetips'", RelativeLayout.class);
    rvLosetipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked, so the activity must
        // branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The action bar is bound as the app's Actionbar view; a view with this id of another type
    // fails the cast inside findRequiredViewAsType.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    // The vehicle list and the SmartRefreshLayout are only bound; this class sets no adapter or
    // refresh listener on them.
    target.rvCarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'rvCarlist'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The cancel, change-car and copy texts below are each stored in a field and given a listener,
    // so the activity can both change them and react to taps.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_car, "field 'tvChangeCar' and method 'onViewClicked'");
    target.tvChangeCar = Utils.castView(view, R.id.tv_change_car, "field 'tvChangeCar'", TextView.class);
    tvChangeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following plain lookups only fill fields; none of these views gets a listener.
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.addressStart = Utils.findRequiredViewAsType(source, R.id.address_start, "field 'addressStart'", TextView.class);
    target.addressEnd = Utils.findRequiredViewAsType(source, R.id.address_end, "field 'addressEnd'", TextView.class);
    target.detailStart = Utils.findRequiredViewAsType(source, R.id.detail_start, "field 'detailStart'", TextView.class);
    target.detailEnd = Utils.findRequiredViewAsType(source, R.id.detail_end, "field 'detailEnd'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tv_unload, "field 'tvUnload'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    // Unit, freight, total and real price values each have their own TextView. Their rows
    // (llGoodsprice, llFreightprice, llTotalprice, llRealprice) are bound further down as separate
    // LinearLayouts.
    target.tvUnitpriceTax = Utils.findRequiredViewAsType(source, R.id.tv_unitprice_tax, "field 'tvUnitpriceTax'", TextView.class);
    target.tvUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_unitprice, "field 'tvUnitprice'", TextView.class);
    target.tvFreightpriceTax = Utils.findRequiredViewAsType(source, R.id.tv_freightprice_tax, "field 'tvFreightpriceTax'", TextView.class);
    target.tvFreightprice = Utils.findRequiredViewAsType(source, R.id.tv_freightprice, "field 'tvFreightprice'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvRealprice = Utils.findRequiredViewAsType(source, R.id.tv_realprice, "field 'tvRealprice'", TextView.class);
    target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
    target.llUnload = Utils.findRequiredViewAsType(source, R.id.ll_unload, "field 'llUnload'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    // The field name ll_cancel must match the activity's field exactly; renaming either side
    // breaks compilation here.
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    target.llLoseprice = Utils.findRequiredViewAsType(source, R.id.ll_loseprice, "field 'llLoseprice'", LinearLayout.class);
    target.tvLoseprice = Utils.findRequiredViewAsType(source, R.id.tv_loseprice, "field 'tvLoseprice'", TextView.class);
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", TextView.class);
    // tv_tips is stored in tvTips here, while the company-info binding stores the same id in a
    // field named tv_tips; each binding must match its own activity.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.goodsnum = Utils.findRequiredViewAsType(source, R.id.goodsnum, "field 'goodsnum'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvPaymodeUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_paymode_unitprice, "field 'tvPaymodeUnitprice'", TextView.class);
    target.tvPaymodeUnitpriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_paymode_unitprice_title, "field 'tvPaymodeUnitpriceTitle'", TextView.class);
    // Rows and their value texts are bound as separate views, so a LinearLayout row and its
    // matching TextView can each be handled on their own.
    target.llPaymodeUnitprice = Utils.findRequiredViewAsType(source, R.id.ll_paymode_unitprice, "field 'llPaymodeUnitprice'", LinearLayout.class);
    target.llGoodsprice = Utils.findRequiredViewAsType(source, R.id.ll_goodsprice, "field 'llGoodsprice'", LinearLayout.class);
    target.llFreightprice = Utils.findRequiredViewAsType(source, R.id.ll_freightprice, "field 'llFreightprice'", LinearLayout.class);
    target.llTotalprice = Utils.findRequiredViewAsType(source, R.id.ll_totalprice, "field 'llTotalprice'", LinearLayout.class);
    target.llRealprice = Utils.findRequiredViewAsType(source, R.id.ll_realprice, "field 'llRealprice'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.tvServiceprice = Utils.findRequiredViewAsType(source, R.id.tv_serviceprice, "field 'tvServiceprice'", TextView.class);
    target.tvServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_service_rate, "field 'tvServiceRate'", TextView.class);
    // llState is a row bound apart from ivState and tvState above, which hold the state image and
    // text.
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // Each of the three date entries (Qyrq, Zcjzrq, Xcjzrq) binds an ll row and a tv value by
    // matching id suffix.
    target.llQyrq = Utils.findRequiredViewAsType(source, R.id.ll_qyrq, "field 'llQyrq'", LinearLayout.class);
    target.tvQyrq = Utils.findRequiredViewAsType(source, R.id.tv_qyrq, "field 'tvQyrq'", TextView.class);
    target.llZcjzrq = Utils.findRequiredViewAsType(source, R.id.ll_zcjzrq, "field 'llZcjzrq'", LinearLayout.class);
    target.tvZcjzrq = Utils.findRequiredViewAsType(source, R.id.tv_zcjzrq, "field 'tvZcjzrq'", TextView.class);
    target.llXcjzrq = Utils.findRequiredViewAsType(source, R.id.ll_xcjzrq, "field 'llXcjzrq'", LinearLayout.class);
    target.tvXcjzrq = Utils.findRequiredViewAsType(source, R.id.tv_xcjzrq, "field 'tvXcjzrq'", TextView.class);
    // llCall is stored and clickable; tvCall below is a plain lookup with no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    // tv_confirm_load gets a field and a listener, so the activity can change it and receive its
    // taps through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm_load, "field 'tvConfirmLoad' and method 'onViewClicked'");
    target.tvConfirmLoad = Utils.castView(view, R.id.tv_confirm_load, "field 'tvConfirmLoad'", TextView.class);
    tvConfirmLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_nav and tv_copyaddress are click-only: no activity field is set, and the view is kept
    // only in this class's field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_nav, "method 'onViewClicked'");
    llNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyaddress, "method 'onViewClicked'");
    tvCopyaddressView = view;
    // This is the last required lookup; reaching the end of the constructor means every field and
    // listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSourceOrderDetailActivity target = this.target;
    // A null target means unbind already ran; clearing it before the fields makes every later call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, one per lookup in the constructor.
    target.rvLosetips = null;
    target.actionbar = null;
    target.ivState = null;
    target.tvState = null;
    target.tvPayMethod = null;
    target.rvCarlist = null;
    target.smartRefresh = null;
    target.tvCancel = null;
    target.tvChangeCar = null;
    target.tvCopy = null;
    target.goodsname = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.detailStart = null;
    target.detailEnd = null;
    target.tvLoading = null;
    target.tvUnload = null;
    target.tvSettlement = null;
    target.tvUnitpriceTax = null;
    target.tvUnitprice = null;
    target.tvFreightpriceTax = null;
    target.tvFreightprice = null;
    target.tvTotalprice = null;
    target.tvRealprice = null;
    target.llSettlement = null;
    target.llUnload = null;
    target.llLoading = null;
    target.ll_cancel = null;
    target.llLoseprice = null;
    target.tvLoseprice = null;
    target.tvPaymode = null;
    target.tvTips = null;
    target.goodsnum = null;
    target.price = null;
    target.tvPaymodeUnitprice = null;
    target.tvPaymodeUnitpriceTitle = null;
    target.llPaymodeUnitprice = null;
    target.llGoodsprice = null;
    target.llFreightprice = null;
    target.llTotalprice = null;
    target.llRealprice = null;
    target.llService = null;
    target.tvServiceprice = null;
    target.tvServiceRate = null;
    target.llState = null;
    target.tvRemarks = null;
    target.llQyrq = null;
    target.tvQyrq = null;
    target.llZcjzrq = null;
    target.tvZcjzrq = null;
    target.llXcjzrq = null;
    target.tvXcjzrq = null;
    target.llCall = null;
    target.tvCall = null;
    target.tvConfirmLoad = null;

    // The listeners hold the final target captured in the constructor, so they must be detached
    // for the views to stop referencing the activity.
    rvLosetipsView.setOnClickListener(null);
    rvLosetipsView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvChangeCarView.setOnClickListener(null);
    tvChangeCarView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    tvConfirmLoadView.setOnClickListener(null);
    tvConfirmLoadView = null;
    llNavView.setOnClickListener(null);
    llNavView = null;
    // Detaching happens after the fields are cleared. This order is harmless because these View
    // references belong to this class, not the activity.
    tvCopyaddressView.setOnClickListener(null);
    tvCopyaddressView = null;
  }
}
