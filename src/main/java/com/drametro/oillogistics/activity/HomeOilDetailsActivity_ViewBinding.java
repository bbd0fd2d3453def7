/*
 * Binds the action bar and the PWebView (layout id web, field webInfo) of a HomeOilDetailsActivity
 * from its decor view or a given root, failing immediately if either is missing or of the wrong
 * type. unbind nulls both fields and may run only once; a second call throws because target is
 * already null.
 */
package com.drametro.oillogistics.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class HomeOilDetailsActivity_ViewBinding implements Unbinder {
    private HomeOilDetailsActivity target;

    public HomeOilDetailsActivity_ViewBinding(HomeOilDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeOilDetailsActivity_ViewBinding(HomeOilDetailsActivity target, View source) {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.webInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'webInfo'", PWebView.class);
    }

    @Override
    public void unbind() {
        HomeOilDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.webInfo = null;
    }
}
