/*
 * Binds the views of one item_wb_goodsorder row into the fields of WbGoodsOrderAdapter.ViewHolder
 * and later releases them. The constructor looks up each id in the source view and fails if a view
 * is absent or of another type. unbind clears the same fields, and each binding can be unbound
 * only once.
 */
package com.drametro.oillogistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.StringTagLayout;

public class WbGoodsOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private WbGoodsOrderAdapter.ViewHolder target;

    public WbGoodsOrderAdapter$ViewHolder_ViewBinding(WbGoodsOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing or has the
        // wrong type.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.addressStart = Utils.findRequiredViewAsType(source, R.id.address_start, "field 'addressStart'", TextView.class);
        target.addressEnd = Utils.findRequiredViewAsType(source, R.id.address_end, "field 'addressEnd'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.pricehead = Utils.findRequiredViewAsType(source, R.id.pricehead, "field 'pricehead'", TextView.class);
        target.cate = Utils.findRequiredViewAsType(source, R.id.cate, "field 'cate'", TextView.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", StringTagLayout.class);
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
        target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WbGoodsOrderAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.ivSelect = null;
        target.code = null;
        target.addressStart = null;
        target.addressEnd = null;
        target.price = null;
        target.pricehead = null;
        target.cate = null;
        target.flowTagLayout = null;
        target.payMethod = null;
        target.nomore = null;
        target.content = null;
    }
}
