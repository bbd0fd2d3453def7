// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to headers and footers when they are laid out; gives them their layout.
 */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
