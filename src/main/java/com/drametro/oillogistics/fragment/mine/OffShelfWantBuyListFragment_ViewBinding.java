/*
 * Binds the fragment's four view fields to the views with matching ids in the given source view,
 * and clears those fields again when unbind is called.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class OffShelfWantBuyListFragment_ViewBinding implements Unbinder {
    private OffShelfWantBuyListFragment target;

    @UiThread
    public OffShelfWantBuyListFragment_ViewBinding(OffShelfWantBuyListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field in its message, if the id is absent or
        // the view is of another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.msg_home_product_lv, "field 'listView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OffShelfWantBuyListFragment target = this.target;
        // A second unbind throws. target is nulled before the fields are cleared, so the binding
        // no longer keeps the fragment reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.smartRefreshLayout = null;
        target.nonetext = null;
        target.none = null;
    }
}
