/*
 * Binds BlockTradeMakeOrderActivity's annotated fields to views in its layout and routes clicks on
 * ten views to its onViewClicked, as ButterKnife does for @BindView and @OnClick. The constructor
 * looks up each view by id, assigns it to the activity, and keeps every clickable view in a
 * private field. unbind later nulls the activity's fields and removes those listeners. Binding has
 * to happen after the layout is set and before the activity touches its views, and unbind may run
 * only once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Unbinder lets the owner release all these bindings through a single unbind call.
 */
public class BlockTradeMakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  private BlockTradeMakeOrderActivity target;

  /**
   * Each click target is kept so unbind can detach its listener, including views that have no
   * field in the activity.
   */
  private View llPaymethdView;
  private View ivJyxyView;
  private View ivPtzzView;
  private View ivMzsmView;
  private View tvMakeorderView;
  private View tvCallView;
  private View tvJyxyView;
  private View tvPtzzView;
  private View tvMzsmView;
  private View llSettlementmethodView;

  /**
   * For an activity, views are searched from its window's decor view, which holds the whole
   * content hierarchy.
   */
  public BlockTradeMakeOrderActivity_ViewBinding(BlockTradeMakeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups throw when an id is missing or has the wrong type, naming the field
   * from the description string. A layout change that drops one of these ids therefore fails here
   * at bind time rather than at first use.
   */
  public BlockTradeMakeOrderActivity_ViewBinding(final BlockTradeMakeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productUnitprice = Utils.findRequiredViewAsType(source, R.id.product_unitprice, "field 'productUnitprice'", TextView.class);
    target.tvBuynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tvBuynum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductStore = Utils.findRequiredViewAsType(source, R.id.tv_product_store, "field 'tvProductStore'", TextView.class);
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    target.tvOrderTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tvOrderTotalprice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvSendmethd = Utils.findRequiredViewAsType(source, R.id.tv_sendmethd, "field 'tvSendmethd'", TextView.class);
    target.tvSettlementmethod = Utils.findRequiredViewAsType(source, R.id.tv_settlementmethod, "field 'tvSettlementmethod'", TextView.class);
    target.tvPaymethd = Utils.findRequiredViewAsType(source, R.id.tv_paymethd, "field 'tvPaymethd'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_paymethd, "field 'llPaymethd' and method 'onViewClicked'");
    target.llPaymethd = Utils.castView(view, R.id.ll_paymethd, "field 'llPaymethd'", LinearLayout.class);
    llPaymethdView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // let through again, so a fast double tap reaches onViewClicked once. Each listener only
    // forwards the clicked view, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jyxy, "field 'ivJyxy' and method 'onViewClicked'");
    target.ivJyxy = Utils.castView(view, R.id.iv_jyxy, "field 'ivJyxy'", ImageView.class);
    ivJyxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ptzz, "field 'ivPtzz' and method 'onViewClicked'");
    target.ivPtzz = Utils.castView(view, R.id.iv_ptzz, "field 'ivPtzz'", ImageView.class);
    ivPtzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mzsm, "field 'ivMzsm' and method 'onViewClicked'");
    target.ivMzsm = Utils.castView(view, R.id.iv_mzsm, "field 'ivMzsm'", ImageView.class);
    ivMzsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound as plain fields use the type-checked lookup and get no listener.
    target.tvPayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalprice, "field 'tvPayTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_makeorder, "field 'tvMakeorder' and method 'onViewClicked'");
    target.tvMakeorder = Utils.castView(view, R.id.tv_makeorder, "field 'tvMakeorder'", TextView.class);
    tvMakeorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", LinearLayout.class);
    target.llDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ll_discount_price, "field 'llDiscountPrice'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llTranPrice = Utils.findRequiredViewAsType(source, R.id.ll_tran_price, "field 'llTranPrice'", LinearLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.etBuynum = Utils.findRequiredViewAsType(source, R.id.et_buynum, "field 'etBuynum'", EditText.class);
    // This id is a click target only: no activity field is set, and the view is kept just so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jyxy, "method 'onViewClicked'");
    tvJyxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ptzz, "method 'onViewClicked'");
    tvPtzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mzsm, "method 'onViewClicked'");
    tvMzsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_settlementmethod is bound for clicks only, like the call and agreement labels.
    view = Utils.findRequiredView(source, R.id.ll_settlementmethod, "method 'onViewClicked'");
    llSettlementmethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's fields first, then the listeners, using the target saved before the
   * field is cleared.
   */
  @Override
  public void unbind() {
    BlockTradeMakeOrderActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.actionbar = null;
    target.tvCompanyName = null;
    target.img = null;
    target.productTitle = null;
    target.productUnitprice = null;
    target.tvBuynum = null;
    target.tvProductPrice = null;
    target.tvProductStore = null;
    target.tvTransportPrice = null;
    target.tvOrderTotalprice = null;
    target.tvPayPrice = null;
    target.tvSendmethd = null;
    target.tvSettlementmethod = null;
    target.tvPaymethd = null;
    target.llPaymethd = null;
    target.ivJyxy = null;
    target.ivPtzz = null;
    target.ivMzsm = null;
    target.tvPayTotalprice = null;
    target.tvMakeorder = null;
    target.llProductPrice = null;
    target.llDiscountPrice = null;
    target.tvDiscountPrice = null;
    target.llTranPrice = null;
    target.llTips = null;
    target.etBuynum = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // listener's captured target.
    llPaymethdView.setOnClickListener(null);
    llPaymethdView = null;
    ivJyxyView.setOnClickListener(null);
    ivJyxyView = null;
    ivPtzzView.setOnClickListener(null);
    ivPtzzView = null;
    ivMzsmView.setOnClickListener(null);
    ivMzsmView = null;
    tvMakeorderView.setOnClickListener(null);
    tvMakeorderView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvJyxyView.setOnClickListener(null);
    tvJyxyView = null;
    tvPtzzView.setOnClickListener(null);
    tvPtzzView = null;
    tvMzsmView.setOnClickListener(null);
    tvMzsmView = null;
    llSettlementmethodView.setOnClickListener(null);
    llSettlementmethodView = null;
  }
}
