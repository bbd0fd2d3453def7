/*
 * Fills MakeOrderCarsListActivity's view fields from a layout root and sends clicks on the
 * select-all icon, back button and submit text to onViewClicked through debouncing listeners. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind also nulls
 * every bound field and can run only once.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class MakeOrderCarsListActivity_ViewBinding implements Unbinder {
    private MakeOrderCarsListActivity target;

    private View view7f0902d6;
    private View view7f0902db;
    private View view7f090843;

    public MakeOrderCarsListActivity_ViewBinding(MakeOrderCarsListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MakeOrderCarsListActivity_ViewBinding(final MakeOrderCarsListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view has another
        // type.
        target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
        target.rvCarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'rvCarlist'", RecyclerView.class);
        target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
        target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
        // iv_all is both a bound field and a click target, so it is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
        target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
        view7f0902d6 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // The back button and submit text are only click targets and get no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f090843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MakeOrderCarsListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchkey = null;
        target.rvCarlist = null;
        target.nonetext = null;
        target.none = null;
        target.ivAll = null;
        target.ivDelete = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // callbacks.
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
        view7f090843.setOnClickListener(null);
        view7f090843 = null;
    }
}
