// Stand-in for MultipleStatusView (com.classic.common.MultipleStatusView): a RelativeLayout that shows either its
// own content children or one of the empty / loading / error views.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The children inflated from the layout are the content. The empty and error views are a line of
 * text unless the caller gives its own view; the default ones call the retry listener when tapped.
 */
public class MultipleStatusView extends RelativeLayout {

    private final List<View> mContentViews = new ArrayList<>();
    private View mEmptyView;
    private View mLoadingView;
    private View mErrorView;
    private View mDefaultEmptyView;
    private View mDefaultErrorView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads none of the library's layout attributes (emptyView, errorView, loadingView,
        // contentView). The status views are built in code when first shown.
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        showOnly(null);
    }

    public void showEmpty() {
        if (mDefaultEmptyView == null) {
            mDefaultEmptyView = retryText("暂无数据");
        }
        showEmpty(mDefaultEmptyView, centered());
    }

    /** The default empty view with the given text. */
    public void showEmpty(String hint) {
        showEmpty();
        ((TextView) mDefaultEmptyView).setText(hint);
    }

    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        mEmptyView = place(mEmptyView, view, layoutParams);
        showOnly(mEmptyView);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = place(null, new ProgressBar(getContext()), centered());
        }
        showOnly(mLoadingView);
    }

    public void showError() {
        if (mDefaultErrorView == null) {
            mDefaultErrorView = retryText("加载失败，点击重试");
        }
        mErrorView = place(mErrorView, mDefaultErrorView, centered());
        showOnly(mErrorView);
    }

    private TextView retryText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xff999999);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            }
        });
        return view;
    }

    private static LayoutParams centered() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        return lp;
    }

    /** Puts view in place of old (if different) and returns it. */
    private View place(View old, View view, ViewGroup.LayoutParams layoutParams) {
        if (old != null && old != view) {
            removeView(old);
        }
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, layoutParams);
        }
        return view;
    }

    private void showOnly(View statusView) {
        for (View content : mContentViews) {
            content.setVisibility(statusView == null ? VISIBLE : GONE);
        }
        for (View view : new View[]{mEmptyView, mLoadingView, mErrorView}) {
            if (view != null) {
                view.setVisibility(view == statusView ? VISIBLE : GONE);
            }
        }
    }
}
