/*
 * Connects the view fields of an AddOrEditWayBillActivity to views found under a root view, and
 * sends clicks from twelve of those views to the activity's single onClick method. The constructor
 * does all lookups and listener setup in one pass, and it fails fast if any required id is absent
 * or has the wrong type. Each clickable view is also kept in a private field, so unbind() can
 * detach its listener later. unbind() clears every target field and listener, and it may be called
 * only once per binding.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.WayBillItem;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Binding object owned by the activity for its lifetime: create it after the layout is inflated,
 * and call unbind() once when the views are discarded.
 */
public class AddOrEditWayBillActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind(), and that null doubles as the marker
     * that bindings were already cleared.
     */
    private AddOrEditWayBillActivity target;
    /**
     * These twelve fields hold the views that received click listeners, so unbind() can remove
     * them; the save-draft and create buttons are reachable only through the last two, because the
     * activity has no fields for them.
     */
    private View view7f090418;
    private View view7f090af6;
    private View view7f090af4;
    private View view7f090af2;
    private View view7f090ad0;
    private View view7f090ad1;
    private View view7f090ae3;
    private View view7f090ae1;
    private View view7f090ae2;
    private View view7f090aea;
    private View view7f0909e6;
    private View view7f09084d;

    /**
     * Uses the window's decor view as the search root so every id in the activity's content is
     * reachable; setContentView must already have run, otherwise the required lookups below fail.
     */
    public AddOrEditWayBillActivity_ViewBinding(AddOrEditWayBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in layout order, and each one throws IllegalStateException, with the quoted
     * description in its message, when the id is missing; a partly bound target is therefore never
     * returned.
     */
    public AddOrEditWayBillActivity_ViewBinding(final AddOrEditWayBillActivity target, View source) {
        this.target = target;
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Views that need a listener are fetched untyped first, then cast with castView, which
        // checks the type; the untyped reference is what gets stored for unbinding.
        View view = Utils.findRequiredView(source, R.id.ll_choose_order, "field 'llChooseOrder' and method 'onClick'");
        target.llChooseOrder = Utils.castView(view, R.id.ll_choose_order, "field 'llChooseOrder'", LinearLayout.class);
        this.view7f090418 = view;
        // DebouncingOnClickListener uses a flag shared by all its instances, so a second tap on
        // any of these views before the next main-loop pass is ignored, and quick double taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick, so the activity must tell
                // the source apart by v.getId(); target is captured here, which is why unbind()
                // must detach these listeners.
                target.onClick(v);
            }
        });
        // Views without listeners go through findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.wbTyrMc = Utils.findRequiredViewAsType(source, R.id.wb_tyr_mc, "field 'wbTyrMc'", WayBillItem.class);
        target.wbTyrLxr = Utils.findRequiredViewAsType(source, R.id.wb_tyr_lxr, "field 'wbTyrLxr'", WayBillItem.class);
        target.wbTyrLxdh = Utils.findRequiredViewAsType(source, R.id.wb_tyr_lxdh, "field 'wbTyrLxdh'", WayBillItem.class);
        target.wbShrMc = Utils.findRequiredViewAsType(source, R.id.wb_shr_mc, "field 'wbShrMc'", WayBillItem.class);
        target.wbShrLxdh = Utils.findRequiredViewAsType(source, R.id.wb_shr_lxdh, "field 'wbShrLxdh'", WayBillItem.class);
        target.wbZhrMc = Utils.findRequiredViewAsType(source, R.id.wb_zhr_mc, "field 'wbZhrMc'", WayBillItem.class);
        target.wbZhrLxdh = Utils.findRequiredViewAsType(source, R.id.wb_zhr_lxdh, "field 'wbZhrLxdh'", WayBillItem.class);
        View view2 = Utils.findRequiredView(source, R.id.wb_zhr_qyrq, "field 'wbZhrQyrq' and method 'onClick'");
        target.wbZhrQyrq = Utils.castView(view2, R.id.wb_zhr_qyrq, "field 'wbZhrQyrq'", WayBillItem.class);
        this.view7f090af6 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.wb_zhr_qyd, "field 'wbZhrQyd' and method 'onClick'");
        target.wbZhrQyd = Utils.castView(view3, R.id.wb_zhr_qyd, "field 'wbZhrQyd'", WayBillItem.class);
        this.view7f090af4 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbZhrQydXxdz = Utils.findRequiredViewAsType(source, R.id.wb_zhr_qyd_xxdz, "field 'wbZhrQydXxdz'", WayBillItem.class);
        // The radio buttons and their group are bound with no listener here; any checked-state
        // handling has to be attached by the activity itself.
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgCheck'", RadioGroup.class);
        View view4 = Utils.findRequiredView(source, R.id.wb_zhr_mdd, "field 'wbZhrMdd' and method 'onClick'");
        target.wbZhrMdd = Utils.castView(view4, R.id.wb_zhr_mdd, "field 'wbZhrMdd'", WayBillItem.class);
        this.view7f090af2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbZhrMddXxdz = Utils.findRequiredViewAsType(source, R.id.wb_zhr_mdd_xxdz, "field 'wbZhrMddXxdz'", WayBillItem.class);
        target.wbCyrDwmc = Utils.findRequiredViewAsType(source, R.id.wb_cyr_dwmc, "field 'wbCyrDwmc'", WayBillItem.class);
        target.wbCyrLxdh = Utils.findRequiredViewAsType(source, R.id.wb_cyr_lxdh, "field 'wbCyrLxdh'", WayBillItem.class);
        target.wbCyrXkzh = Utils.findRequiredViewAsType(source, R.id.wb_cyr_xkzh, "field 'wbCyrXkzh'", WayBillItem.class);
        View view5 = Utils.findRequiredView(source, R.id.wb_clxx_cllx, "field 'wbClxxCllx' and method 'onClick'");
        target.wbClxxCllx = Utils.castView(view5, R.id.wb_clxx_cllx, "field 'wbClxxCllx'", WayBillItem.class);
        this.view7f090ad0 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.wb_clxx_cph, "field 'wbClxxCph' and method 'onClick'");
        target.wbClxxCph = Utils.castView(view6, R.id.wb_clxx_cph, "field 'wbClxxCph'", WayBillItem.class);
        this.view7f090ad1 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbClxxCpys = Utils.findRequiredViewAsType(source, R.id.wb_clxx_cpys, "field 'wbClxxCpys'", WayBillItem.class);
        target.wbClxxCldlyszh = Utils.findRequiredViewAsType(source, R.id.wb_clxx_cldlyszh, "field 'wbClxxCldlyszh'", WayBillItem.class);
        target.wbClxxGch = Utils.findRequiredViewAsType(source, R.id.wb_clxx_gch, "field 'wbClxxGch'", WayBillItem.class);
        target.wbClxxGcdlyszh = Utils.findRequiredViewAsType(source, R.id.wb_clxx_gcdlyszh, "field 'wbClxxGcdlyszh'", WayBillItem.class);
        target.wbClxxGtbh = Utils.findRequiredViewAsType(source, R.id.wb_clxx_gtbh, "field 'wbClxxGtbh'", WayBillItem.class);
        target.wbClxxGtrj = Utils.findRequiredViewAsType(source, R.id.wb_clxx_gtrj, "field 'wbClxxGtrj'", WayBillItem.class);
        target.wbClxxSjxm = Utils.findRequiredViewAsType(source, R.id.wb_clxx_sjxm, "field 'wbClxxSjxm'", WayBillItem.class);
        target.wbClxxSjcyzgz = Utils.findRequiredViewAsType(source, R.id.wb_clxx_sjcyzgz, "field 'wbClxxSjcyzgz'", WayBillItem.class);
        target.wbClxxSjdh = Utils.findRequiredViewAsType(source, R.id.wb_clxx_sjdh, "field 'wbClxxSjdh'", WayBillItem.class);
        target.wbClxxYyyxm = Utils.findRequiredViewAsType(source, R.id.wb_clxx_yyyxm, "field 'wbClxxYyyxm'", WayBillItem.class);
        target.wbClxxYyyzgz = Utils.findRequiredViewAsType(source, R.id.wb_clxx_yyyzgz, "field 'wbClxxYyyzgz'", WayBillItem.class);
        target.wbClxxYyydh = Utils.findRequiredViewAsType(source, R.id.wb_clxx_yyydh, "field 'wbClxxYyydh'", WayBillItem.class);
        target.wbHwxxYsmc = Utils.findRequiredViewAsType(source, R.id.wb_hwxx_ysmc, "field 'wbHwxxYsmc'", WayBillItem.class);
        target.wbHwxxUnbh = Utils.findRequiredViewAsType(source, R.id.wb_hwxx_unbh, "field 'wbHwxxUnbh'", WayBillItem.class);
        View view7 = Utils.findRequiredView(source, R.id.wb_hwxx_lb, "field 'wbHwxxLb' and method 'onClick'");
        target.wbHwxxLb = Utils.castView(view7, R.id.wb_hwxx_lb, "field 'wbHwxxLb'", WayBillItem.class);
        this.view7f090ae3 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbHwxxBzgg = Utils.findRequiredViewAsType(source, R.id.wb_hwxx_bzgg, "field 'wbHwxxBzgg'", WayBillItem.class);
        View view8 = Utils.findRequiredView(source, R.id.wb_hwxx_bzlb, "field 'wbHwxxBzlb' and method 'onClick'");
        target.wbHwxxBzlb = Utils.castView(view8, R.id.wb_hwxx_bzlb, "field 'wbHwxxBzlb'", WayBillItem.class);
        this.view7f090ae1 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbHwxxZl = Utils.findRequiredViewAsType(source, R.id.wb_hwxx_zl, "field 'wbHwxxZl'", WayBillItem.class);
        target.wbHwxxSl = Utils.findRequiredViewAsType(source, R.id.wb_hwxx_sl, "field 'wbHwxxSl'", WayBillItem.class);
        View view9 = Utils.findRequiredView(source, R.id.wb_hwxx_dw, "field 'wbHwxxDw' and method 'onClick'");
        target.wbHwxxDw = Utils.castView(view9, R.id.wb_hwxx_dw, "field 'wbHwxxDw'", WayBillItem.class);
        this.view7f090ae2 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbQtDdr = Utils.findRequiredViewAsType(source, R.id.wb_qt_ddr, "field 'wbQtDdr'", WayBillItem.class);
        View view10 = Utils.findRequiredView(source, R.id.wb_qt_ddrq, "field 'wbQtDdrq' and method 'onClick'");
        target.wbQtDdrq = Utils.castView(view10, R.id.wb_qt_ddrq, "field 'wbQtDdrq'", WayBillItem.class);
        this.view7f090aea = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wbQtBz = Utils.findRequiredViewAsType(source, R.id.wb_qt_bz, "field 'wbQtBz'", WayBillItem.class);
        // Bound only for its click method: no target field is assigned, so this listener is the
        // activity's only link to the view.
        View view11 = Utils.findRequiredView(source, R.id.tv_save_draft, "method 'onClick'");
        this.view7f0909e6 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last click route; like the save-draft view, this one is kept only in the binding's own
        // field.
        View view12 = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
        this.view7f09084d = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the fields can still be cleared after
        // this.target is nulled.
        AddOrEditWayBillActivity target = this.target;
        if (target == null) {
            // A second unbind() call lands here, because the first call already set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing fields ensures that the guard above rejects any later
        // call, even if a field or listener cleanup below were to throw.
        this.target = null;
        // Every view field on the activity is released so the activity keeps no views after
        // unbinding; code that reads these fields afterwards sees null.
        target.actionbar = null;
        target.scrollView = null;
        target.llChooseOrder = null;
        target.wbTyrMc = null;
        target.wbTyrLxr = null;
        target.wbTyrLxdh = null;
        target.wbShrMc = null;
        target.wbShrLxdh = null;
        target.wbZhrMc = null;
        target.wbZhrLxdh = null;
        target.wbZhrQyrq = null;
        target.wbZhrQyd = null;
        target.wbZhrQydXxdz = null;
        target.rbYes = null;
        target.rbNo = null;
        target.rgCheck = null;
        target.wbZhrMdd = null;
        target.wbZhrMddXxdz = null;
        target.wbCyrDwmc = null;
        target.wbCyrLxdh = null;
        target.wbCyrXkzh = null;
        target.wbClxxCllx = null;
        target.wbClxxCph = null;
        target.wbClxxCpys = null;
        target.wbClxxCldlyszh = null;
        target.wbClxxGch = null;
        target.wbClxxGcdlyszh = null;
        target.wbClxxGtbh = null;
        target.wbClxxGtrj = null;
        target.wbClxxSjxm = null;
        target.wbClxxSjcyzgz = null;
        target.wbClxxSjdh = null;
        target.wbClxxYyyxm = null;
        target.wbClxxYyyzgz = null;
        target.wbClxxYyydh = null;
        target.wbHwxxYsmc = null;
        target.wbHwxxUnbh = null;
        target.wbHwxxLb = null;
        target.wbHwxxBzgg = null;
        target.wbHwxxBzlb = null;
        target.wbHwxxZl = null;
        target.wbHwxxSl = null;
        target.wbHwxxDw = null;
        target.wbQtDdr = null;
        target.wbQtDdrq = null;
        target.wbQtBz = null;
        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the captured activity; the stored reference is then nulled.
        this.view7f090418.setOnClickListener(null);
        this.view7f090418 = null;
        this.view7f090af6.setOnClickListener(null);
        this.view7f090af6 = null;
        this.view7f090af4.setOnClickListener(null);
        this.view7f090af4 = null;
        this.view7f090af2.setOnClickListener(null);
        this.view7f090af2 = null;
        this.view7f090ad0.setOnClickListener(null);
        this.view7f090ad0 = null;
        this.view7f090ad1.setOnClickListener(null);
        this.view7f090ad1 = null;
        this.view7f090ae3.setOnClickListener(null);
        this.view7f090ae3 = null;
        this.view7f090ae1.setOnClickListener(null);
        this.view7f090ae1 = null;
        this.view7f090ae2.setOnClickListener(null);
        this.view7f090ae2 = null;
        this.view7f090aea.setOnClickListener(null);
        this.view7f090aea = null;
        this.view7f0909e6.setOnClickListener(null);
        this.view7f0909e6 = null;
        this.view7f09084d.setOnClickListener(null);
        this.view7f09084d = null;
    }
}
