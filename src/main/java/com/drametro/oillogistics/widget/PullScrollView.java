/*
 * When the scroll view is at the top and the finger drags down, its first child moves down by
 * translationY, following the finger at half the distance, while the scroll position stays 0. On
 * release or cancel the child animates back to 0 over 200 ms. Every other touch goes to
 * NestedScrollView as usual.
 */
package com.drametro.oillogistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose content can be pulled down past the top: it follows the finger at half
 * the distance and springs back when released.
 */
public class PullScrollView extends NestedScrollView {

    /**
     * A 100px drag moves the content 50px.
     */
    private static final float RESISTANCE = 0.5f;
    private float downY;
    private boolean pulling;

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts a new pull measured from this point.
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only at scroll position 0 and below the down point; the event is consumed, so
                // the view itself does not scroll.
                if (getScrollY() == 0 && dy > 0) {
                    pulling = true;
                    content.setTranslationY(dy * RESISTANCE);
                    return true;
                }
                // If the finger goes back above the start point, the content snaps to 0 and normal
                // scrolling takes over.
                if (pulling) {
                    content.setTranslationY(0);
                    pulling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    // Consuming the up event after a pull keeps it from reaching the normal scroll
                    // handling.
                    content.animate().translationY(0).setDuration(200).start();
                    pulling = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
