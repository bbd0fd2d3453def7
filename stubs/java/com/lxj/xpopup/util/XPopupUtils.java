// Stand-in for XPopup 2.x's XPopupUtils (com.lxj.xpopup.util): size helpers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
