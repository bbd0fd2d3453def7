/*
 * Converts between dp, sp and pixels using the given context's display metrics, and reports the
 * screen size in pixels.
 */
package com.drametro.oillogistics.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/sp/px conversions with the context's display density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }

    /** Screen size in pixels as "width*height", e.g. "1080*2340". */
    public static String getPhoneSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
