package com.drametro.oillogistics.customview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid laid out in full inside a scroll view: it never scrolls vertically itself;
 * setLeftOrRight(true) lets it still scroll sideways.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private boolean leftOrRight;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, Math.max(1, spanCount), orientation, reverseLayout);
    }

    public void setLeftOrRight(boolean leftOrRight) {
        this.leftOrRight = leftOrRight;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return leftOrRight && super.canScrollHorizontally();
    }
}
