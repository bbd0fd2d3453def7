// Stand-in for com.lihang.ShadowLayout: a FrameLayout drawn as a white card whose four corner
// radii can be set one by one (setSpecialCorner); no shadow is drawn.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
    }

    /** Radii in pixels; a negative value leaves that corner square. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        float lt = Math.max(leftTop, 0), rt = Math.max(rightTop, 0);
        float lb = Math.max(leftBottom, 0), rb = Math.max(rightBottom, 0);
        mBackground.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        invalidate();
    }
}
