/*
 * Binds a SelfProductOrderFragment's list, refresh layout, empty-state container and its text by
 * looking each up by id in the given root view and casting it. All four fields are set back to
 * null on unbind.
 */
package com.drametro.oillogistics.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class SelfProductOrderFragment_ViewBinding implements Unbinder {
    private SelfProductOrderFragment target;

    public SelfProductOrderFragment_ViewBinding(SelfProductOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
        // The empty-state id comes from com.lxj.xpopup.R, the same class the fragment's @BindView
        // uses for this field.
        target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelfProductOrderFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.nonetext = null;
        target.none = null;
    }
}
