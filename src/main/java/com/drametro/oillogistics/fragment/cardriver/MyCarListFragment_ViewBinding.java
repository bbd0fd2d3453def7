/*
 * Connects MyCarListFragment's six view fields to views found in the inflated layout, and clears
 * them again on unbind. The constructor looks each id up in source and casts the result to the
 * field's type. unbind nulls every field and the stored target, so the binding can be cleared only
 * once.
 */
package com.drametro.oillogistics.fragment.cardriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarListFragment_ViewBinding implements Unbinder {
    private MyCarListFragment target;

    public MyCarListFragment_ViewBinding(MyCarListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted string names the field in that failure.
        target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // This id is read from the imported XPopup R class, while every other lookup uses the
        // app's R.
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAddcar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.tv_addcar, "field 'tvAddcar'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCarListFragment target = this.target;
        // target is nulled just below, so a second unbind throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefresh = null;
        target.none = null;
        target.tvNum = null;
        target.tvAddcar = null;
        target.llSearch = null;
    }
}
