/*
 * Binds SearchGoodsOrderActivity's annotated view fields to views in its layout and routes clicks
 * on back, tv_start, tv_end, ll_all and ll_time to its onClick. The constructor looks up each view
 * by id, failing if a required view is absent or of the wrong type, and keeps each clickable view
 * in a field so that unbind can detach its listener. unbind clears all those fields and listeners
 * and can run only once.
 */
package com.drametro.oillogistics.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

public class SearchGoodsOrderActivity_ViewBinding implements Unbinder {
    private SearchGoodsOrderActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each matches one
     * setOnClickListener call in the constructor.
     */
    private View view2131298831;
    private View view2131298417;
    private View view2131297276;
    private View view2131296987;
    private View view2131297484;

    public SearchGoodsOrderActivity_ViewBinding(SearchGoodsOrderActivity target) {
        // Binds against the window's decor view, so it has to run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGoodsOrderActivity_ViewBinding(final SearchGoodsOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not of the given class; the quoted text names
        // the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
        // A view with both a field and a click handler is found once, cast for the field and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        view2131298831 = view;
        // Ignores rapid repeat clicks, then passes the view to onClick, which chooses its branch
        // by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view2131298417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
        target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        view2131297276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
        // back and ll_time have no field in the activity, only a click handler, so they are stored
        // here just for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        view2131297484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchGoodsOrderActivity target = this.target;
        // A second call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its bound views.
        target.recyclerview = null;
        target.smartRefresh = null;
        target.none = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.llDate = null;
        target.ll_all = null;
        target.tvAll = null;
        target.etSearch = null;

        // Each listener holds the activity, so it is removed before the view reference is dropped.
        view2131298831.setOnClickListener(null);
        view2131298831 = null;
        view2131298417.setOnClickListener(null);
        view2131298417 = null;
        view2131297276.setOnClickListener(null);
        view2131297276 = null;
        view2131296987.setOnClickListener(null);
        view2131296987 = null;
        view2131297484.setOnClickListener(null);
        view2131297484 = null;
    }
}
