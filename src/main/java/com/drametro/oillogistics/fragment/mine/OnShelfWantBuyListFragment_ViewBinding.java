/*
 * Binds the fragment's four view fields: the constructor looks up each view by id inside source
 * and assigns it to the target. Butter Knife's findRequiredViewAsType throws if a view is missing
 * or of the wrong type. unbind clears the same fields again.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class OnShelfWantBuyListFragment_ViewBinding implements Unbinder {
    private OnShelfWantBuyListFragment target;

    @UiThread
    public OnShelfWantBuyListFragment_ViewBinding(OnShelfWantBuyListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.msg_home_product_lv, "field 'listView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnShelfWantBuyListFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.smartRefreshLayout = null;
        target.nonetext = null;
        target.none = null;
    }
}
