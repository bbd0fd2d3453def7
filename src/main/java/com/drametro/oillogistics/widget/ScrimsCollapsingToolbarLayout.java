package com.drametro.oillogistics.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout that tells a listener when its content scrim is shown or hidden, i.e.
 * when the bar has collapsed past the scrim trigger or expanded again.
 */
public class ScrimsCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public interface OnScrimsListener {
        void onScrimsStateChange(ScrimsCollapsingToolbarLayout layout, boolean shown);
    }

    private OnScrimsListener mListener;
    private boolean mScrimsShown;

    public ScrimsCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public ScrimsCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrimsCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (mScrimsShown != shown) {
            mScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(this, shown);
            }
        }
    }
}
