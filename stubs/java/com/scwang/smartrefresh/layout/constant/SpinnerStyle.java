// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh.layout.constant).
package com.scwang.smartrefresh.layout.constant;

/**
 * Translate: the content moves with the header/footer. FixedFront: the header/footer is drawn
 * over the content, which stays in place.
 */
public enum SpinnerStyle {
    Translate,
    FixedFront
}
