/*
 * A Drawable that animates itself. A ValueAnimator loops progress from 0 to 1 every DURATION, each
 * update triggers a redraw, and draw turns that single progress value into a size and alpha for
 * each dot. setVisible starts and stops the loop, so the host's visibility controls the animation.
 */
package com.drametro.oillogistics.customview.loadcircle;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner: twelve dots on a ring, each growing and fading in turn (1.2 s per turn).
 */
public class Circle extends Drawable implements Animatable {

    private static final int DOTS = 12;
    private static final long DURATION = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final KeyFrameInterpolator dotInterpolator = KeyFrameInterpolator.easeInOut(0f, 0.5f, 1f);
    private final ValueAnimator animator;
    private int color = Color.WHITE;
    /**
     * Kept apart from the paint because paint.setColor in draw replaces the paint's alpha with the
     * color's for every dot.
     */
    private int alpha = 255;
    private float progress;

    public Circle() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float size = Math.min(bounds.width(), bounds.height());
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Dots are a tenth of the size, and the ring is pulled in by one dot radius so full-size
        // dots stay inside: size 100 gives dots of 10 on a ring of 40, reaching the edge at 50.
        float dotRadius = size / 10f;
        float ringRadius = size / 2f - dotRadius;
        for (int i = 0; i < DOTS; i++) {
            // Each dot lags the previous one by a twelfth of a turn; its scale rises 0 -> 1 -> 0.
            float phase = (progress - i / (float) DOTS + 1f) % 1f;
            // The +1 keeps phase non-negative, since Java's % keeps the sign of the dividend:
            // progress 0.1 for dot 3 gives 0.1 - 0.25 + 1 = 0.85.
            float wave = dotInterpolator.getInterpolation(phase);
            // Folds the interpolated value into a single peak: 0.25 and 0.75 both give 0.5, and
            // 0.5 gives 1.
            float scale = wave <= 0.5f ? wave * 2f : (1f - wave) * 2f;
            // Starts at 12 o'clock by subtracting a quarter turn and, with y growing downward,
            // runs clockwise: dot 3 sits at angle 0, on the right.
            double angle = Math.PI * 2 * i / DOTS - Math.PI / 2;
            float x = cx + (float) (ringRadius * Math.cos(angle));
            float y = cy + (float) (ringRadius * Math.sin(angle));
            paint.setColor(color);
            // Alpha never drops below 30 %: scale 0 at full alpha gives 255 × 0.3 = 76.
            paint.setAlpha((int) (alpha * (0.3f + 0.7f * scale)));
            // The radius is floored at a fifth of a dot, so no dot vanishes.
            canvas.drawCircle(x, y, dotRadius * Math.max(0.2f, scale), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Guarded so that repeated start calls do not restart the loop from 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            start();
        } else {
            stop();
        }
        return changed;
    }
}
