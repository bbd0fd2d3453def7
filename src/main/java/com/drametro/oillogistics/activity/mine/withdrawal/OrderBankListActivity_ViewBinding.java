/*
 * Binds OrderBankListActivity's six view fields to the views with matching ids, and clears them
 * again in unbind.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class OrderBankListActivity_ViewBinding implements Unbinder {
    private OrderBankListActivity target;

    public OrderBankListActivity_ViewBinding(OrderBankListActivity target) {
        // Given only the activity, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public OrderBankListActivity_ViewBinding(OrderBankListActivity target, View source) {
        this.target = target;
        // App ids are written fully qualified because the short name R in this file refers to the
        // imported library class. Each lookup throws if the id is missing or the view is of
        // another class.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.actionbar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.actionbar, "field 'actionbar'", Actionbar.class);
        // This id is resolved through the imported com.lxj.xpopup.R. The other fields use
        // com.drametro.oillogistics.R.
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.nonetext = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.nonetext, "field 'nonetext'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderBankListActivity target = this.target;
        // A second unbind throws because target was already set to null. The fields are cleared
        // afterwards so the activity stops holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.actionbar = null;
        target.none = null;
        target.tvAdd = null;
        target.nonetext = null;
    }
}
