// Stand-in for FloatMenu's Display helper (com.noober.menu.Display): the screen size.
package com.noober.menu;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class Display {

    /** Screen width (x) and height (y) in pixels. */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
