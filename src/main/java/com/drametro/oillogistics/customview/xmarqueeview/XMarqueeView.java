package com.drametro.oillogistics.customview.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Vertical marquee: shows one item at a time and flips to the next every 3 seconds, the new
 * item sliding in from below.
 */
public class XMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private XMarqueeViewAdapter<?> adapter;
    private boolean flipping;
    private final Runnable flipNext = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        refresh();
    }

    /** Recreates one item view per data item, then turns them when there are more than one. */
    void refresh() {
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        View first = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            if (first == null) {
                first = view;
            }
            adapter.onBindView(view, first, i);
            addView(view);
        }
        startFlipping();
    }

    /** Turns the items on its own timer while started, whatever the window reports. */
    @Override
    public void startFlipping() {
        stopFlipping();
        if (getChildCount() > 1) {
            flipping = true;
            postDelayed(flipNext, INTERVAL);
        }
    }

    @Override
    public void stopFlipping() {
        flipping = false;
        removeCallbacks(flipNext);
    }

    @Override
    public boolean isFlipping() {
        return flipping;
    }
}
