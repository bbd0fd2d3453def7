/*
 * Binds and clears the three view fields of BigImgOrLocationActivity, in the form ButterKnife's
 * binders take. The constructor finds each view by id under a root view and fails if one is
 * missing or of the wrong type. unbind nulls the fields and may run only once.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ZoomViewPage;

public class BigImgOrLocationActivity_ViewBinding implements Unbinder {
    private BigImgOrLocationActivity target;

    public BigImgOrLocationActivity_ViewBinding(BigImgOrLocationActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BigImgOrLocationActivity_ViewBinding(BigImgOrLocationActivity target, View source) {
        this.target = target;

        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", FrameLayout.class);
        target.zoomPager = Utils.findRequiredViewAsType(source, R.id.zoom_pager,"field 'zoomPager'", ZoomViewPage.class);
        target.zoomNumber = Utils.findRequiredViewAsType(source, R.id.zoom_number,"field 'zoomNumber'", TextView.class);
    }
    @Override
    public void unbind() {
        BigImgOrLocationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all = null;
        target.zoomPager = null;
        target.zoomNumber = null;
    }
}
