/*
 * Connects the order-making screen's layout to its activity using ButterKnife's Utils helpers. The
 * constructor finds each view by resource id, casts it to the type of the matching activity field
 * and assigns it. It also attaches debounced click listeners to twelve views, and every listener
 * forwards to the activity's single onViewClicked(View) method. Each clickable view is kept in a
 * private field of this binder. unbind() later uses those fields to detach the listeners and
 * clears every bound activity field, and it may run only once per binder.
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
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.switchbutton.SwitchButton;

public class SelfTradeMakeOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null from construction until unbind(), which sets it
     * to null, so null here means the bindings are already cleared.
     */
    private SelfTradeMakeOrderActivity target;
    /**
     * Each of these twelve fields holds a view that received a click listener in the constructor.
     * They are kept only so unbind() can remove those listeners, and the views that are bound
     * without a listener are not stored here.
     */
    private View llDeductionPriceView;
    private View llDeductionPriceWView;
    private View llPaymethdView;
    private View tvMakeorderView;
    private View ivMzsmView;
    private View ivPtzzView;
    private View ivJyxyView;
    private View tvMzsmView;
    private View tvJyxyView;
    private View llSettlementmethodView;
    private View tvPtzzView;
    private View chooseAddressView;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole activity
     * layout. The content view must already be set, because findRequiredView throws when an id is
     * not found under the root.
     */
    public SelfTradeMakeOrderActivity_ViewBinding(SelfTradeMakeOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is "required". If any id is missing, or a view is not an instance of the
     * requested class, this throws and the binding fails, rather than leaving a null field.
     */
    public SelfTradeMakeOrderActivity_ViewBinding(final SelfTradeMakeOrderActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the view and casts it in one step. The quoted description,
        // such as "field 'actionbar'", names the field in the exception message if the lookup or
        // cast fails.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
        target.productUnitprice = Utils.findRequiredViewAsType(source, R.id.product_unitprice, "field 'productUnitprice'", TextView.class);
        target.tvBuynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tvBuynum'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.llDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ll_discount_price, "field 'llDiscountPrice'", LinearLayout.class);
        target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
        target.tvTransportTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_totalprice, "field 'tvTransportTotalPrice'", TextView.class);
        target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_price, "field 'tvAdvancePrice'", TextView.class);
        target.llAdvancePrice = Utils.findRequiredViewAsType(source, R.id.ll_advance_price, "field 'llAdvancePrice'", LinearLayout.class);
        target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
        target.llFinalPrice = Utils.findRequiredViewAsType(source, R.id.ll_final_price, "field 'llFinalPrice'", LinearLayout.class);
        target.tvOrderTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tvOrderTotalprice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvSendmethd = Utils.findRequiredViewAsType(source, R.id.tv_sendmethd, "field 'tvSendmethd'", TextView.class);
        target.tvSettlementmethod = Utils.findRequiredViewAsType(source, R.id.tv_settlementmethod, "field 'tvSettlementmethod'", TextView.class);
        target.tvPaymethd = Utils.findRequiredViewAsType(source, R.id.tv_paymethd, "field 'tvPaymethd'", TextView.class);
        // A view that is both a field and a click source is found once as a plain View. castView
        // then converts it for the field, and the uncast reference is kept for unbind(). The
        // description names both uses, so a failure message shows what depended on the view.
        View view = Utils.findRequiredView(source, R.id.ll_paymethd, "field 'llPaymethd' and method 'onViewClicked'");
        target.llPaymethd = Utils.castView(view, R.id.ll_paymethd, "field 'llPaymethd'", LinearLayout.class);
        this.llPaymethdView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it.
        // Two quick taps therefore call doClick once, so the activity's handler is not run twice
        // for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call this same method. The activity has to tell the source
                // apart from the view passed in, typically by its id, so a new clickable view
                // needs a case there too.
                target.onViewClicked(v);
            }
        });
        // Bound only as a field. Any listener on this switch is the activity's own business, and
        // unbind() neither sees nor removes it.
        target.swbt = Utils.findRequiredViewAsType(source, R.id.swbt, "field 'swbt'", SwitchButton.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_jyxy, "field 'ivJyxy' and method 'onViewClicked'");
        target.ivJyxy = Utils.castView(view2, R.id.iv_jyxy, "field 'ivJyxy'", ImageView.class);
        this.ivJyxyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_ptzz, "field 'ivPtzz' and method 'onViewClicked'");
        target.ivPtzz = Utils.castView(view3, R.id.iv_ptzz, "field 'ivPtzz'", ImageView.class);
        this.ivPtzzView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_mzsm, "field 'ivMzsm' and method 'onViewClicked'");
        target.ivMzsm = Utils.castView(view4, R.id.iv_mzsm, "field 'ivMzsm'", ImageView.class);
        this.ivMzsmView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvPayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalprice, "field 'tvPayTotalprice'", TextView.class);
        // The view stored in tvMakeorderView is the same one assigned to target.tvMakeorder. The
        // activity can still change that view's state, but any click on it reaches onViewClicked
        // through this listener.
        View view5 = Utils.findRequiredView(source, R.id.tv_makeorder, "field 'tvMakeorder' and method 'onViewClicked'");
        target.tvMakeorder = Utils.castView(view5, R.id.tv_makeorder, "field 'tvMakeorder'", TextView.class);
        this.tvMakeorderView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // The description string must match the field name exactly, so that a lookup failure
        // points to the right field.
        target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", TextView.class);
        target.tvAddressTips = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tvAddressTips'", TextView.class);
        target.tvDeductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price, "field 'tvDeductionPrice'", TextView.class);
        // This block and the next follow the same find, cast, store and listen pattern as the
        // payment-method row. Both rows end in the same onViewClicked call.
        View view6 = Utils.findRequiredView(source, R.id.ll_deduction_price, "field 'llDeductionPrice' and method 'onViewClicked'");
        target.llDeductionPrice = Utils.castView(view6, R.id.ll_deduction_price, "field 'llDeductionPrice'", LinearLayout.class);
        this.llDeductionPriceView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeductionPriceW = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price_w, "field 'tvDeductionPriceW'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.ll_deduction_price_w, "field 'llDeductionPriceW' and method 'onViewClicked'");
        target.llDeductionPriceW = Utils.castView(view7, R.id.ll_deduction_price_w, "field 'llDeductionPriceW'", LinearLayout.class);
        this.llDeductionPriceWView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views have a click handler but no activity field, so the description
        // mentions only the method. The private field is the binder's only reference to each view,
        // and unbind() needs it to detach the listener.
        View view8 = Utils.findRequiredView(source, R.id.choose_address, "method 'onViewClicked'");
        this.chooseAddressView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_jyxy, tv_ptzz and tv_mzsm each get a listener here, separate from iv_jyxy, iv_ptzz
        // and iv_mzsm bound earlier. A tap on either view of a pair reaches onViewClicked, with a
        // different view passed in.
        View view9 = Utils.findRequiredView(source, R.id.tv_jyxy, "method 'onViewClicked'");
        this.tvJyxyView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_ptzz, "method 'onViewClicked'");
        this.tvPtzzView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.tv_mzsm, "method 'onViewClicked'");
        this.tvMzsmView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last binding. If it throws, every field assigned above stays set on the
        // activity, and no binder is returned to undo them.
        View view12 = Utils.findRequiredView(source, R.id.ll_settlementmethod, "method 'onViewClicked'");
        this.llSettlementmethodView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call this once when the activity's views go away. Afterwards each bound field on the
     * activity is null, so code that runs later must not touch those fields.
     */
    @Override
    public void unbind() {
        // Copies target to a local before clearing the field. The rest of the method can then null
        // the activity's fields even though this.target is already null.
        SelfTradeMakeOrderActivity target = this.target;
        if (target == null) {
            // A second call fails here before anything is changed, so a double unbind is reported
            // instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the activity's view fields drops its references to the view tree, so the views
        // can be freed even if the activity object lives on.
        target.actionbar = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvCompanyName = null;
        target.img = null;
        target.productTitle = null;
        target.productUnitprice = null;
        target.tvBuynum = null;
        target.tvProductPrice = null;
        target.tvDiscountPrice = null;
        target.llDiscountPrice = null;
        target.tvTransportPrice = null;
        target.tvTransportTotalPrice = null;
        target.tvAdvancePrice = null;
        target.llAdvancePrice = null;
        target.tvFinalPrice = null;
        target.llFinalPrice = null;
        target.tvOrderTotalprice = null;
        target.tvPayPrice = null;
        target.tvSendmethd = null;
        target.tvSettlementmethod = null;
        target.tvPaymethd = null;
        target.llPaymethd = null;
        target.swbt = null;
        target.ivJyxy = null;
        target.ivPtzz = null;
        target.ivMzsm = null;
        target.ivRight = null;
        target.tvPayTotalprice = null;
        target.tvMakeorder = null;
        target.llAgree = null;
        target.tvNamePhone = null;
        target.tvAddressDetail = null;
        target.llAddress = null;
        target.llAddAddress = null;
        target.tvAddressTips = null;
        target.tvDeductionPrice = null;
        target.llDeductionPrice = null;
        target.tvDeductionPriceW = null;
        target.llDeductionPriceW = null;
        // The anonymous listeners capture target. Removing them from each view breaks the path
        // from the views back to the activity. Each stored view is then nulled so the binder holds
        // nothing either.
        this.llPaymethdView.setOnClickListener(null);
        this.llPaymethdView = null;
        this.ivJyxyView.setOnClickListener(null);
        this.ivJyxyView = null;
        this.ivPtzzView.setOnClickListener(null);
        this.ivPtzzView = null;
        this.ivMzsmView.setOnClickListener(null);
        this.ivMzsmView = null;
        this.tvMakeorderView.setOnClickListener(null);
        this.tvMakeorderView = null;
        this.llDeductionPriceView.setOnClickListener(null);
        this.llDeductionPriceView = null;
        this.llDeductionPriceWView.setOnClickListener(null);
        this.llDeductionPriceWView = null;
        // The views bound only for clicks are cleared in the same way. If a clickable view is
        // added in the constructor, it needs a matching pair of lines here too.
        this.chooseAddressView.setOnClickListener(null);
        this.chooseAddressView = null;
        this.tvJyxyView.setOnClickListener(null);
        this.tvJyxyView = null;
        this.tvPtzzView.setOnClickListener(null);
        this.tvPtzzView = null;
        this.tvMzsmView.setOnClickListener(null);
        this.tvMzsmView = null;
        this.llSettlementmethodView.setOnClickListener(null);
        this.llSettlementmethodView = null;
    }
}
