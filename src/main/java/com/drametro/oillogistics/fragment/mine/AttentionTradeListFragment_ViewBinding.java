/*
 * Connects AttentionTradeListFragment to its layout. The constructor finds the recyclerview,
 * smart_refresh and none views by id and assigns them to the fragment, and unbind clears those
 * fields.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionTradeListFragment_ViewBinding implements Unbinder {
    private AttentionTradeListFragment target;

    public AttentionTradeListFragment_ViewBinding(AttentionTradeListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view id is missing from the layout or has a
        // different type.
        target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AttentionTradeListFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefresh = null;
        target.none = null;
    }
}
