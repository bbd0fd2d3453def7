/*
 * Binds the action bar and the title, time and content TextViews of a CrudeOilNewsActivity by id,
 * from either its window decor view or a supplied root, and nulls them again on unbind. Each
 * required lookup fails immediately on a missing id or a wrong view type, so a layout change shows
 * up at bind time.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class CrudeOilNewsActivity_ViewBinding implements Unbinder {
    private CrudeOilNewsActivity target;

    public CrudeOilNewsActivity_ViewBinding(CrudeOilNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CrudeOilNewsActivity_ViewBinding(CrudeOilNewsActivity target, View source) {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        CrudeOilNewsActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.title = null;
        target.time = null;
        target.content = null;
    }
}
