/*
 * Looks up the carrier-authentication screen's views inside a root view, stores them in the
 * activity's fields and sends clicks on five of them to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set when it runs. Views that take clicks are also kept in private fields
 * here, because unbind needs them to detach the listeners after it has cleared the activity's
 * references. unbind works once; a second call throws.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Ties the activity's view fields and click handler to one root view until unbind is called.
 */
public class AuthenticateCarrierActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null here is what makes a second unbind
     * throw.
     */
    private AuthenticateCarrierActivity target;

    public AuthenticateCarrierActivity_ViewBinding(AuthenticateCarrierActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticateCarrierActivity_ViewBinding(final AuthenticateCarrierActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source, and the typed variant
        // also throws when the view has another class. A layout lacking any of these ids therefore
        // fails here rather than later through a null field.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // A view that both fills a field and takes a click is fetched once, cast into the field,
        // remembered in a private field for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
        target.ivYyzz = Utils.castView(view, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
        viewYyzz = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked once. Every click in this class goes to the same
        // handler, which tells the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dlxkz, "field 'ivDlxkz' and method 'onViewClicked'");
        target.ivDlxkz = Utils.castView(view, R.id.iv_dlxkz, "field 'ivDlxkz'", ImageView.class);
        viewDlxkz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_tips_t = Utils.findRequiredViewAsType(source, R.id.tv_tips_t, "field 'tv_tips_t'", TextView.class);
        target.tv_tips_o = Utils.findRequiredViewAsType(source, R.id.tv_tips_o, "field 'tv_tips_o'", TextView.class);
        // These two inputs are bound as ClearDelEditText, so the matching activity fields must
        // accept that class or the cast throws.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ClearDelEditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", ClearDelEditText.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'imgTips'", TextView.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.ll_sub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'll_sub'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        // tv_xy only takes a click and has no field in the activity, so the lookup's description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
        viewXy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything else, so a repeated call sees
        // null and throws instead of running twice.
        AuthenticateCarrierActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.tvTips = null;
        target.ivYyzz = null;
        target.ivDlxkz = null;
        target.tv_tips_t = null;
        target.tv_tips_o = null;
        target.tvName = null;
        target.tvNum = null;
        target.llInfo = null;
        target.tvCall = null;
        target.tvSubmit = null;
        target.imgTips = null;
        target.llSuccess = null;
        target.llAuth = null;
        target.llReason = null;
        target.tvReason = null;
        target.ll_sub = null;
        target.ivAgree = null;
        target.llAgree = null;

        // Removing the listeners stops the views, which can outlive this binding, from holding the
        // anonymous listeners and, through them, the activity.
        viewYyzz.setOnClickListener(null);
        viewYyzz = null;
        viewDlxkz.setOnClickListener(null);
        viewDlxkz = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewXy.setOnClickListener(null);
        viewXy = null;
    }

    /**
     * Held only so unbind can reach the clickable views after the activity's own fields are
     * nulled; viewXy has no matching field in the activity.
     */
    private View viewYyzz;
    private View viewDlxkz;
    private View viewSubmit;
    private View viewAgree;
    private View viewXy;
}
