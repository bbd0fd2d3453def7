// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

/**
 * A view shown below the content while it is pulled up and while more is loaded.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * @return true when the footer shows the no-more-data state itself
     */
    boolean setNoMoreData(boolean noMoreData);
}
