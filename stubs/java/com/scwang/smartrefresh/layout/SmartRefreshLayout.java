// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-to-refresh and
// load-more around one content view, on a plain ViewGroup.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content child. Pulling the content down past the header's height (or autoRefresh)
 * calls the refresh listener; pulling it up past the footer's height (or autoLoadMore) calls the
 * load-more listener. The header or footer stays open until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableLoadMoreWhenContentNotFull = false;
    private boolean mNoMoreData = false;

    private RefreshState mState = RefreshState.None;
    /** Positive: header open by this many pixels; negative: footer open. */
    private int mSpinner;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if ((mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView())) {
            return;
        }
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFooter == null) {
            // Built in code rather than inflated: add them once attaching is over.
            post(new Runnable() {
                @Override
                public void run() {
                    ensureHeaderAndFooter();
                }
            });
        }
    }

    private void ensureHeaderAndFooter() {
        // With no header creator set, this stub adds no header at all, so a refresh opens by a
        // height of 1 pixel; the library falls back to a built-in default header instead.
        if (mHeader == null && sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(getContext(), this);
            if (header != null) {
                mHeader = header;
                addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooter == null) {
            RefreshFooter footer = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            if (footer != null) {
                mFooter = footer;
                addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                footer.setNoMoreData(mNoMoreData);
            }
        }
        updateSpinnerViews();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            View view = mHeader.getView();
            view.measure(innerWidth, unbounded);
            if (!mHeaderInitialized && view.getMeasuredHeight() > 0) {
                mHeaderInitialized = true;
                mHeader.onInitialized(mKernel, view.getMeasuredHeight(), maxDrag(view));
            }
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            view.measure(innerWidth, unbounded);
            if (!mFooterInitialized && view.getMeasuredHeight() > 0) {
                mFooterInitialized = true;
                mFooter.onInitialized(mKernel, view.getMeasuredHeight(), maxDrag(view));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int offset = 0;
            if (mSpinner > 0 && mHeader != null && mHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
                offset = mSpinner;
            } else if (mSpinner < 0 && mFooter != null && mFooter.getSpinnerStyle() == SpinnerStyle.Translate) {
                offset = mSpinner;
            }
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + offset;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            int headerBottom = top + Math.max(mSpinner, 0);
            view.layout(left, headerBottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), headerBottom);
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            int footerTop = bottom + Math.min(mSpinner, 0);
            view.layout(left, footerTop, left + view.getMeasuredWidth(), footerTop + view.getMeasuredHeight());
        }
    }

    private int maxDrag(View view) {
        return (int) (view.getMeasuredHeight() * 2.5f);
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        updateSpinnerViews();
        if (spinner > 0 && mHeader != null) {
            int h = Math.max(1, headerHeight());
            mHeader.onMoving(dragging, spinner / (float) h, spinner, h, maxDrag(mHeader.getView()));
        } else if (spinner < 0 && mFooter != null) {
            int h = Math.max(1, footerHeight());
            mFooter.onMoving(dragging, -spinner / (float) h, -spinner, h, maxDrag(mFooter.getView()));
        }
        requestLayout();
    }

    private void updateSpinnerViews() {
        if (mHeader != null) {
            mHeader.getView().setVisibility(mSpinner > 0 ? VISIBLE : GONE);
        }
        if (mFooter != null) {
            mFooter.getView().setVisibility(mSpinner < 0 ? VISIBLE : GONE);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void resetToIdle() {
        setState(RefreshState.None);
        // The spinner jumps straight to 0 here, while the library animates the header or footer
        // closed.
        moveSpinner(0, false);
    }

    // ---- starting and finishing ----

    private boolean isLoadMoreAllowed() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void startRefresh() {
        if (mState != RefreshState.None && mState != RefreshState.PullDownToRefresh
                && mState != RefreshState.ReleaseToRefresh) {
            return;
        }
        int height = Math.max(headerHeight(), 1);
        if (mHeader != null) {
            mHeader.onReleased(this, height, maxDrag(mHeader.getView()));
        }
        setState(RefreshState.Refreshing);
        // The header is opened to its full height in one step with no animation, while the library
        // animates it open.
        moveSpinner(height, false);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, height, maxDrag(mHeader.getView()));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState != RefreshState.None && mState != RefreshState.PullUpToLoad
                && mState != RefreshState.ReleaseToLoad) {
            return;
        }
        int height = Math.max(footerHeight(), 1);
        if (mFooter != null) {
            mFooter.onReleased(this, height, maxDrag(mFooter.getView()));
        }
        setState(RefreshState.Loading);
        moveSpinner(-height, false);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, height, maxDrag(mFooter.getView()));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        return autoRefresh(delayed, 0, 1f);
    }

    /**
     * Opens the header and calls the refresh listener after {@code delayed} ms (posted, so a
     * listener set later in the same pass is the one called).
     */
    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        // In this stub duration and dragRate are ignored and the header opens at once; the library
        // uses them for the length of the opening animation and for how far the header is pulled.
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    startRefresh();
                }
            }
        }, Math.max(delayed, 0));
        return true;
    }

    /**
     * Opens the footer and calls the load-more listener, as a pull-up would.
     */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !isLoadMoreAllowed()) {
            return false;
        }
        // The footer is opened and the load-more listener is called at once, inside this call,
        // with no animation.
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int wait = mHeader != null ? mHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.RefreshFinish);
                closeAfter(wait, RefreshState.RefreshFinish);
            }
        };
        runAfter(finish, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                if (mState != RefreshState.Loading) {
                    return;
                }
                int wait = mFooter != null ? mFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.LoadFinish);
                closeAfter(wait, RefreshState.LoadFinish);
            }
        };
        runAfter(finish, delayed);
        return this;
    }

    private void runAfter(Runnable action, int delayed) {
        if (delayed <= 0) {
            action.run();
        } else {
            postDelayed(action, delayed);
        }
    }

    private void closeAfter(int wait, final RefreshState expected) {
        runAfter(new Runnable() {
            @Override
            public void run() {
                if (mState == expected) {
                    resetToIdle();
                }
            }
        }, wait);
    }

    // ---- settings ----

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Setting a listener turns load-more on unless setEnableLoadMore was called.
     */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ---- dragging ----

    private boolean tryStartDrag(float y) {
        if (mState != RefreshState.None || mContent == null) {
            return false;
        }
        float dy = y - mTouchY;
        if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
            mDragging = true;
            mTouchY = y;
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1))) {
            mDragging = true;
            mTouchY = y;
            setState(RefreshState.PullUpToLoad);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return tryStartDrag(ev.getY());
                }
                return true;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !tryStartDrag(ev.getY())) {
                    return true;
                }
                int spinner = (int) ((ev.getY() - mTouchY) * DRAG_RATE);
                if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                    spinner = Math.max(spinner, 0);
                    setState(spinner >= headerHeight() && headerHeight() > 0
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    spinner = Math.min(spinner, 0);
                    if (!mNoMoreData) {
                        setState(-spinner >= footerHeight() && footerHeight() > 0
                                ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad && isLoadMoreAllowed()) {
                    startLoadMore();
                } else {
                    resetToIdle();
                }
                return true;
            default:
                return true;
        }
    }
}
