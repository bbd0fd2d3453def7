/*
 * Connects AttentionGoodsSourceListFragment to its layout. The constructor looks up the
 * recyclerview, smart_refresh and none views in the source view and stores them in the fragment's
 * fields, and unbind sets those fields to null again.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionGoodsSourceListFragment_ViewBinding implements Unbinder {
    private AttentionGoodsSourceListFragment target;

    public AttentionGoodsSourceListFragment_ViewBinding(AttentionGoodsSourceListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
        // without any of these three views therefore fails at binding time.
        target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AttentionGoodsSourceListFragment target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefresh = null;
        target.none = null;
    }
}
