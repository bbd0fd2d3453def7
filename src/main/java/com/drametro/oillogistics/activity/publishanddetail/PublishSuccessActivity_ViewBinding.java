/*
 * Wires four views of PublishSuccessActivity (share_friend_tv, share_circle_tv, share_qq and back)
 * to its onViewClicked method, and detaches them again in unbind. Each view gets its own
 * DebouncingOnClickListener that forwards the clicked view, so onViewClicked tells them apart by
 * id. The views are kept in fields only so that unbind can remove their listeners.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
    private PublishSuccessActivity target;

    private View viewShareFriendTv;
    private View viewShareCircleTv;
    private View viewShareQq;
    private View viewBack;

    public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and names the bound method
        // in its message.
        view = Utils.findRequiredView(source, R.id.share_friend_tv, "method 'onViewClicked'");
        viewShareFriendTv = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its reset,
        // so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_circle_tv, "method 'onViewClicked'");
        viewShareCircleTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
        viewShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target right after the check makes any second unbind call fail at that check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the anonymous listeners, which hold the activity, from
        // firing or keeping it reachable through these views.
        viewShareFriendTv.setOnClickListener(null);
        viewShareFriendTv = null;
        viewShareCircleTv.setOnClickListener(null);
        viewShareCircleTv = null;
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
