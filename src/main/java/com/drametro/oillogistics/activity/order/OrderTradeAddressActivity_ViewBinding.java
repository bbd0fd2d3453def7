/*
 * Binds the activity's view fields to views found under a root view and sends clicks on the cancel
 * and back views to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;

public class OrderTradeAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private OrderTradeAddressActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View tvCancelView;
    private View backView;

    public OrderTradeAddressActivity_ViewBinding(OrderTradeAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderTradeAddressActivity_ViewBinding(final OrderTradeAddressActivity target, View source) {
        this.target = target;

        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", ClearDelEditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.listviewbottom = Utils.findRequiredViewAsType(source, R.id.listviewbottom, "field 'listviewbottom'", ListView.class);
        // tv_cancel is looked up once and serves both as the tvCancel field and as a click source.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);

        // iv_back only gets a click listener and fills no field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderTradeAddressActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before anything else makes a second unbind throw IllegalStateException.
        this.target = null;

        target.etAddressDetail = null;
        target.listview = null;
        target.listviewbottom = null;
        target.tvCancel = null;
        target.tvAddress = null;

        // Listeners are detached so the views no longer reference the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
