package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab underline that can fade from one colour to another along its length. Without gradient
 * colours it draws like LinePagerIndicator.
 */
public class MyLinePagerIndicator extends LinePagerIndicator {

    private int mGradientColorStart;
    private int mGradientColorEnd;
    private boolean hasGradient;

    public MyLinePagerIndicator(Context context) {
        super(context);
    }

    /** Start colour of the gradient, as a colour resource. */
    public void setmGradientColorStart(int colorRes) {
        mGradientColorStart = ContextCompat.getColor(getContext(), colorRes);
        hasGradient = true;
        invalidate();
    }

    /** End colour of the gradient, as a colour resource. */
    public void setmGradientColorEnd(int colorRes) {
        mGradientColorEnd = ContextCompat.getColor(getContext(), colorRes);
        hasGradient = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasGradient && getWidth() > 0) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0,
                    mGradientColorStart, mGradientColorEnd, Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
    }
}
