/*
 * Evaluates an ease-out curve that overshoots the end value before settling on it: evaluate scales
 * the fraction by mDuration and hands calculate the start, the change and that duration, which
 * must be non-zero.
 */
package com.drametro.oillogistics.utils;

import android.animation.TypeEvaluator;

//动画回弹效果
public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float overshoot = 1.70158f;
    float mDuration = 0;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float t, Float b, Float c) {
        Float i = calculate(t * mDuration, b, c - b, mDuration);
        return i.floatValue();
    }

    public Float calculate(float t, float b, float c, float d) {
        return c * ((t = t / d - 1) * t * ((overshoot + 1) * t + overshoot) + 1) + b;
    }
}
