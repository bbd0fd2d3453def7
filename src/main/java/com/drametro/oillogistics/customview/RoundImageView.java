/*
 * Clips the image to a rounded rectangle whose corner radius comes from XML or, with the circle
 * flag, to a radius of half the shorter side. The clip path is rebuilt on every draw from the
 * current size.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.drametro.oillogistics.R;

/**
 * ImageView clipped to rounded corners (riv_radius, default 5dp) or to a circle (riv_circle).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private boolean circle;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultRadius = 5 * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // riv_radius is read as a dimension in pixels; without it, the default is 5dp at this
        // screen's density.
        radius = a.getDimension(R.styleable.RoundImageView_riv_radius, defaultRadius);
        circle = a.getBoolean(R.styleable.RoundImageView_riv_circle, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            clipPath.reset();
            rect.set(0, 0, w, h);
            // Half the shorter side makes a square view a circle and a wider one a pill, e.g.
            // 100x60 gives r = 30.
            float r = circle ? Math.min(w, h) / 2f : radius;
            clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            // A view of zero size is drawn without clipping.
            super.onDraw(canvas);
        }
    }
}
