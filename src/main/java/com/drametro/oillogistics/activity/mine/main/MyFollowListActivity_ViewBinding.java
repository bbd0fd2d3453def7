/*
 * Connects MyFollowListActivity's four view fields to the views in its layout, and releases them
 * on unbind.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MyFollowListActivity_ViewBinding implements Unbinder{
    private MyFollowListActivity target;

    /**
     * Uses the window's decor view as the root, so any view in the activity's window can be found.
     */
    public MyFollowListActivity_ViewBinding(MyFollowListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFollowListActivity_ViewBinding(MyFollowListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if no view with that id and type
        // exists. The layout must therefore contain all four views before binding.
        target.actionbar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.actionbar, "field 'actionbar'",
                Actionbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'",
                RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartRefresh, "field 'smartRefresh'",
                SmartRefreshLayout.class);
        // The empty-state view's id comes from com.lxj.xpopup.R, matching the id used in the
        // activity's annotation.
        target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'",
                LinearLayout.class);

    }

    /**
     * Can run only once: the first call nulls target and the four fields, and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        MyFollowListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionbar = null;
        target.recyclerview = null;
        target.smartRefresh = null;
        target.none = null;
    }
}
