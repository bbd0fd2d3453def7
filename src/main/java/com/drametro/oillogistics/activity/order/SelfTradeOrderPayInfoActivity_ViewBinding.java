/*
 * Binds the activity's annotated view fields and its click handler to the views under a root view.
 * The one-argument constructor uses the activity window's decor view as that root, so the layout
 * must already be set. Each field is looked up by id and cast to its declared type, and the save,
 * copy and confirm views get debouncing listeners that forward to onViewClicked. unbind clears
 * every field and listener and may be called only once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class SelfTradeOrderPayInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SelfTradeOrderPayInfoActivity target;

    /**
     * The three clickable views are kept here so that unbind can detach their listeners after the
     * target fields are cleared.
     */
    private View view7f0909e8;

    private View view7f090849;

    private View view7f0908ee;

    public SelfTradeOrderPayInfoActivity_ViewBinding(SelfTradeOrderPayInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfTradeOrderPayInfoActivity_ViewBinding(final SelfTradeOrderPayInfoActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing, or is not of the expected type, makes the lookup throw with the
        // quoted field description.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvRemainingtime = Utils.findRequiredViewAsType(source, R.id.tv_remainingtime, "field 'tvRemainingtime'", TextView.class);
        target.ivPaycode = Utils.findRequiredViewAsType(source, R.id.iv_paycode, "field 'ivPaycode'", ImageView.class);
        // Clickable views are looked up and cast in two steps because the same view also gets a
        // listener and is kept in a field.
        view = Utils.findRequiredView(source, R.id.tv_save_paycode, "field 'tvSavePaycode' and method 'onViewClicked'");
        target.tvSavePaycode = Utils.castView(view, R.id.tv_save_paycode, "field 'tvSavePaycode'", TextView.class);
        view7f0909e8 = view;
        // The debouncing listener drops a click that arrives together with one already being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPaycode = Utils.findRequiredViewAsType(source, R.id.ll_paycode, "field 'llPaycode'", LinearLayout.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_account, "field 'tvCopyAccount' and method 'onViewClicked'");
        target.tvCopyAccount = Utils.castView(view, R.id.tv_copy_account, "field 'tvCopyAccount'", TextView.class);
        view7f090849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPayAccount = Utils.findRequiredViewAsType(source, R.id.ll_pay_account, "field 'llPayAccount'", LinearLayout.class);
        target.tvBottomPayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay_totalprice, "field 'tvBottomPayTotalprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_makeorder, "field 'tvMakeorder' and method 'onViewClicked'");
        target.tvMakeorder = Utils.castView(view, R.id.tv_makeorder, "field 'tvMakeorder'", TextView.class);
        view7f0908ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llConfirmPay = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pay, "field 'llConfirmPay'", LinearLayout.class);
        // viewbo and flPaycode get no click listener here; the long-press listener on flPaycode is
        // set in the activity itself.
        target.viewbo = Utils.findRequiredViewAsType(source, R.id.viewbo, "field 'viewbo'", LinearLayout.class);
        target.flPaycode = Utils.findRequiredViewAsType(source, R.id.fl_paycode, "field 'flPaycode'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SelfTradeOrderPayInfoActivity target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first lets the binder drop the activity before the fields are
        // emptied.
        this.target = null;

        target.actionbar = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvRemainingtime = null;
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
        target.viewbo = null;
        target.flPaycode = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // their callbacks.
        view7f0909e8.setOnClickListener(null);
        view7f0909e8 = null;
        view7f090849.setOnClickListener(null);
        view7f090849 = null;
        view7f0908ee.setOnClickListener(null);
        view7f0908ee = null;
    }
}
