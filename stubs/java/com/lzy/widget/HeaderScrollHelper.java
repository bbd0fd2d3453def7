// Stand-in for com.lzy.widget.HeaderScrollHelper (HeaderViewPager): knows the scrollable view of the
// current page and whether it is scrolled to its top.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    /** Implemented by each page; returns the list or scroll view the header hands scrolling on to. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when the current page's scrollable view cannot scroll further up (or there is none). */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
