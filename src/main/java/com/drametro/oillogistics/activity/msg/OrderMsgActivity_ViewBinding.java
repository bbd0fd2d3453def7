/*
 * Connects OrderMsgActivity's action bar, list, refresh layout and empty-state view to views
 * looked up by id, and nulls those four fields on unbind. Without an explicit root, the activity's
 * decor view is searched. Each lookup is required, so an absent id or a view of an unexpected type
 * fails while binding rather than leaving a null field. unbind works once: it clears target first,
 * and any later call finds it null and throws IllegalStateException.
 */
package com.drametro.oillogistics.activity.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * 订单消息
 */

public class OrderMsgActivity_ViewBinding implements Unbinder
{
    private OrderMsgActivity target;

    public OrderMsgActivity_ViewBinding(OrderMsgActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public OrderMsgActivity_ViewBinding(OrderMsgActivity target, View source)
    {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        OrderMsgActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionbar = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.none = null;
    }
}
