/*
 * Keeps input fields visible above the soft keyboard in two separate ways, both driven by
 * global-layout callbacks. assistActivity hooks the activity's content root and resizes it to the
 * visible window height whenever the keyboard appears to be open, meaning the visible area lost
 * over a quarter of the root view height. It restores the height captured on the first layout pass
 * once the keyboard closes. fitKeyInputHidWidget instead scrolls a LinearLayout by an offset
 * worked out from a TextView's screen position, animating through scrollToPos. The listeners are
 * never removed, so they keep running for the life of their views.
 */
package com.drametro.oillogistics.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xutils.common.util.DensityUtil;

/**
 * 输入框遮挡
 */
public class SoftKeyInputHidWidget {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets the height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Height of the content root captured on the first layout pass; used to restore the view when
     * the keyboard closes.
     */
    private int contentHeight;
    private int statusBarHeight;
    private boolean isfirst = true;

    /**
     * The created object stays alive only through the listener its constructor registers on the
     * view tree.
     */
    public static void assistActivity(Activity activity) {
        new SoftKeyInputHidWidget(activity);
    }

    private SoftKeyInputHidWidget(Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);
        // Requires the content root's first child to carry FrameLayout.LayoutParams, because the
        // cast that follows depends on it.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (isfirst) {
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams)
                mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height counts as the keyboard being open.
            // With a root of 2000 and a visible height of 1100, the difference 900 exceeds 500, so
            // on KitKat and later the height becomes 1100 plus three status-bar heights (1280 with
            // a 60px bar).
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + (statusBarHeight * 3);
                } else {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            // Remembering the visible height means the layout pass caused by requestLayout sees no
            // change and does not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by system UI or the keyboard.
        return (r.bottom - r.top);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    public static void fitKeyInputHidWidget(final LinearLayout footView, final TextView textView,
                                            final int difHeight) {
        footView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The scroll offset is worked out once, on the first keyboard opening, and reused
            // afterwards. sc records the TextView's screen position from the first layout pass,
            // before any scroll.
            private int scrollHegit = 0;
            private int[] sc;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                footView.getWindowVisibleDisplayFrame(r);
                if (sc == null) {
                    sc = new int[2];
                    textView.getLocationOnScreen(sc);
                }
                int heightDifference = footView.getRootView().getHeight() - r.bottom;
                if (scrollHegit == 0 && heightDifference > footView.getRootView().getHeight() / 4) {
                    // The offset lifts the TextView's bottom to sit difHeight dp above the
                    // keyboard. With the text top at 1500 and height 100, a root of 2000, a
                    // keyboard of 800 and difHeight equal to 40px, the offset is 1600 - (2000 -
                    // 800 - 40) = 440.
                    scrollHegit = sc[1] + textView.getHeight() -
                            (footView.getRootView().getHeight() - heightDifference - DensityUtil.dip2px(difHeight));
                }
                // Scrolls to the offset while the keyboard covers over a quarter of the root, and
                // back to 0 otherwise. The getScrollY checks stop the animation from restarting on
                // every layout pass.
                if (heightDifference > footView.getRootView().getHeight() / 4) {
                    if (footView.getScrollY() != scrollHegit) {
                        scrollToPos(0, scrollHegit, footView);
                    }
                } else {
                    if (footView.getScrollY() != 0) {
                        scrollToPos(scrollHegit, 0, footView);
                    }
                }
            }
        });
    }

    /**
     * 软键盘滚动动画
     */
    private static void scrollToPos(int startPos, int endPos, final LinearLayout footView) {
        // Animates over 150ms from startPos, not from the current scroll position, calling
        // scrollTo on each frame.
        ValueAnimator moveAnim = ValueAnimator.ofInt(startPos, endPos);
        moveAnim.setDuration(150);
        moveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                footView.scrollTo(0, (int) animation.getAnimatedValue());
            }
        });
        moveAnim.start();
    }

}
