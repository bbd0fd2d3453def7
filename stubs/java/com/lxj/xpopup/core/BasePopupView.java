// Stand-in for XPopup 2.x's BasePopupView (com.lxj.xpopup.core): a full-screen FrameLayout shown in a
// translucent Dialog over the activity, holding the popup's own layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * show() builds the popup the first time (init → initPopupContent inflates getImplLayoutId(),
 * then onCreate), runs init() on every show, puts the popup in a dialog and calls doAfterShow()
 * once it is on screen. dismiss() closes it and calls onDismiss(); with isDestroyOnDismiss the
 * content is dropped and built again on the next show.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo = new PopupInfo();
    /** The activity the popup is shown over (null when the context holds none). */
    protected Activity activity;

    private View mImplView;
    private Dialog mDialog;
    private boolean mCreated;
    private boolean mShowing;
    private boolean mForwardingTouch;
    private LifecycleRegistry mLifecycle;

    public BasePopupView(@NonNull Context context) {
        super(context);
        activity = findActivity(context);
        mLifecycle = new LifecycleRegistry(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    // ---- what subclasses give ----

    /** The popup's own layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** A fixed height for the popup's layout; 0 keeps the layout's own height. */
    protected int getPopupHeight() {
        return 0;
    }

    public int getShadowBgColor() {
        return 0x7F000000;
    }

    /** Gravity of the popup's layout inside the full-screen view. */
    protected int getContentGravity() {
        return android.view.Gravity.CENTER;
    }

    // ---- building ----

    /**
     * Runs on every show. The first time it builds the content and calls onCreate().
     */
    protected void init() {
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    /** Inflates getImplLayoutId() into this view. */
    protected void initPopupContent() {
        if (mImplView == null && getImplLayoutId() != 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addPopupContent(view);
        }
    }

    /** Puts the view as the popup's content. */
    protected void addPopupContent(View view) {
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(view.getLayoutParams() != null ? view.getLayoutParams()
                : new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lp.gravity = getContentGravity();
        mImplView = view;
        addView(view, lp);
    }

    /** The popup's content view, or null before it is built. */
    protected View getPopupImplView() {
        return mImplView;
    }

    protected void onCreate() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    // ---- showing ----

    public BasePopupView show() {
        if (mShowing || activity == null || activity.isFinishing()) {
            return this;
        }
        mShowing = true;
        init();
        setBackgroundColor(popupInfo.hasShadowBg ? getShadowBgColor() : Color.TRANSPARENT);
        if (mDialog == null) {
            mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });
        }
        mDialog.setCancelable(popupInfo.dismissOnBackPressed);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mDialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (popupInfo.moveUpToKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        mDialog.show();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        post(new Runnable() {
            @Override
            public void run() {
                if (mShowing) {
                    doAfterShow();
                }
            }
        });
        return this;
    }

    public boolean isShow() {
        return mShowing;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private void destroy() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mLifecycle = new LifecycleRegistry(this);
        removeAllViews();
        mImplView = null;
        mCreated = false;
        mDialog = null;
    }

    // ---- touches outside the content ----

    private boolean isInContent(MotionEvent event) {
        if (mImplView == null) {
            return false;
        }
        Rect rect = new Rect();
        mImplView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mForwardingTouch = !isInContent(event) && popupInfo.isTouchThrough;
        }
        if (mForwardingTouch && activity != null) {
            activity.dispatchTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP && !isInContent(event) && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    // ---- sizing the content ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mImplView == null || mImplView.getVisibility() == GONE) {
            return;
        }
        int width = mImplView.getMeasuredWidth();
        int height = mImplView.getMeasuredHeight();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        int popupHeight = getPopupHeight();
        boolean again = false;
        if (maxWidth > 0 && width > maxWidth) {
            width = maxWidth;
            again = true;
        }
        if (popupHeight > 0) {
            height = popupHeight;
            again = true;
        } else if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
            again = true;
        }
        if (again) {
            mImplView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** The atView's bounds in this view's coordinates, or null without one. */
    protected Rect getAtViewRect() {
        View atView = popupInfo.atView;
        if (atView == null) {
            return null;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int left = at[0] - self[0];
        int top = at[1] - self[1];
        return new Rect(left, top, left + atView.getWidth(), top + atView.getHeight());
    }
}
