/*
 * Binds an InformationDetailsActivity's header, title text, web view, view counter, attention icon
 * and label, bottom bar and web root by id. It routes clicks on the attention area, back icon and
 * share icon to the activity's single onClick. Each click listener debounces, so rapid repeated
 * taps within the library's short window dispatch only once. unbind clears the bound fields,
 * detaches the three listeners and may run only once.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
    private InformationDetailsActivity target;

    /**
     * These are kept only so unbind can detach the click listeners; the activity receives no
     * references to these three views here.
     */
    private View llAttentionView;
    private View clickView;
    private View ivShareView;

    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
        this.target = target;

        target.clTopTitle = Utils.findRequiredViewAsType(source, R.id.cl_top_title, "field 'clTopTitle'", ConstraintLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.webInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'webInfo'", PWebView.class);
        target.tvViewsNum = Utils.findRequiredViewAsType(source, R.id.tv_views_num, "field 'tvViewsNum'", TextView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.webRoot = Utils.findRequiredViewAsType(source, R.id.web_root, "field 'webRoot'", FrameLayout.class);
        View view;
        // The description string names the onClick method, so a missing id reports which binding
        // needed it.
        view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
        llAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three views call the same onClick, which receives the clicked view and has
                // to tell them apart by its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InformationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTopTitle = null;
        target.titleText = null;
        target.webInfo = null;
        target.tvViewsNum = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.llBottom = null;
        target.webRoot = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that capture the activity.
        llAttentionView.setOnClickListener(null);
        llAttentionView = null;
        clickView.setOnClickListener(null);
        clickView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
