/*
 * Adds an optional horizontal gradient to LinePagerIndicator's line. The page callbacks record the
 * current position, the scroll offset and the title positions before passing them on. onDraw uses
 * these to find where the line lies between two titles, and it sets a gradient shader spanning
 * exactly that stretch on the inherited paint before the superclass draws the line.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Tab underline that can fade from one colour to another along its length. Without gradient
 * colours it draws like LinePagerIndicator.
 */
public class MyLinePagerIndicator extends LinePagerIndicator {

    private int mGradientColorStart;
    private int mGradientColorEnd;
    private boolean hasGradient;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mPositionOffset;

    public MyLinePagerIndicator(Context context) {
        super(context);
    }

    /** Start colour of the gradient, as a colour resource. */
    public void setmGradientColorStart(int colorRes) {
        mGradientColorStart = ContextCompat.getColor(getContext(), colorRes);
        // Either setter turns the gradient on; a colour that has not been set stays 0.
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0f;
        super.onPageSelected(position);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        super.onPositionDataProvide(dataList);
    }

    /** Where the line under this title starts (left) or ends, as LinePagerIndicator draws it. */
    private float lineEdge(PositionData d, boolean left) {
        if (getMode() == MODE_WRAP_CONTENT) {
            return left ? d.mContentLeft - getXOffset() : d.mContentRight + getXOffset();
        }
        return left ? d.mLeft + getXOffset() : d.mRight - getXOffset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasGradient && mPositions != null && !mPositions.isEmpty()) {
            // Clamped so that a position left over from a longer list cannot index past the end.
            int index = Math.max(Math.min(mPosition, mPositions.size() - 1), 0);
            PositionData current = mPositions.get(index);
            // On the last title, next is the same entry, so the line stays put there.
            PositionData next = mPositions.get(Math.min(index + 1, mPositions.size() - 1));
            // Linear blend by scroll offset, e.g. left edges 100 and 300 at offset 0.25 give 150;
            // the right edge is blended the same way.
            float left = lineEdge(current, true) + (lineEdge(next, true) - lineEdge(current, true)) * mPositionOffset;
            float right = lineEdge(current, false) + (lineEdge(next, false) - lineEdge(current, false)) * mPositionOffset;
            // The shader stays on the paint after drawing, so when the line has no width, any
            // earlier shader stays in use.
            if (right > left) {
                getPaint().setShader(new LinearGradient(left, 0, right, 0,
                        mGradientColorStart, mGradientColorEnd, Shader.TileMode.CLAMP));
            }
        }
        super.onDraw(canvas);
    }
}
