// Stand-in for XPopup 2.x's BubbleAttachPopupView (com.lxj.xpopup.core): the popup's layout in a bubble
// above or below the builder's atView, with an arrow pointing at it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public class BubbleAttachPopupView extends BasePopupView {

    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mArrowWidth;
    private int mArrowHeight;
    private int mArrowRadius;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
        mBubblePaint.setColor(0xffffffff);
        mArrowWidth = XPopupUtils.dp2px(context, 10f);
        mArrowHeight = XPopupUtils.dp2px(context, 6f);
    }

    public void setBubbleBgColor(int color) {
        mBubblePaint.setColor(color);
        invalidate();
    }

    public void setArrowWidth(int width) {
        mArrowWidth = width;
        invalidate();
    }

    public void setArrowHeight(int height) {
        mArrowHeight = height;
        requestLayout();
    }

    public void setArrowRadius(int radius) {
        mArrowRadius = radius;
        invalidate();
    }

    /**
     * Only an explicit Top puts the bubble above its atView, and a null position puts it below.
     * XPopup's BubbleAttachPopupView instead chooses the side with more room when no position is
     * set.
     */
    private boolean isAbove() {
        return popupInfo.popupPosition == PopupPosition.Top;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupImplView();
        Rect at = getAtViewRect();
        if (content == null || at == null) {
            return;
        }
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(at.centerX() - w / 2, getWidth() - w));
        int y = isAbove() ? at.top - mArrowHeight - h + popupInfo.offsetY : at.bottom + mArrowHeight + popupInfo.offsetY;
        content.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View content = getPopupImplView();
        if (content == null) {
            return;
        }
        float radius = popupInfo.borderRadius;
        RectF body = new RectF(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        mBubblePaint.setPathEffect(null);
        canvas.drawRoundRect(body, radius, radius, mBubblePaint);

        Rect at = getAtViewRect();
        float tipX = at != null ? at.centerX() : body.centerX();
        tipX = Math.max(body.left + radius + mArrowWidth / 2f, Math.min(tipX, body.right - radius - mArrowWidth / 2f));
        Path arrow = new Path();
        if (isAbove()) {
            arrow.moveTo(tipX - mArrowWidth / 2f, body.bottom);
            arrow.lineTo(tipX, body.bottom + mArrowHeight);
            arrow.lineTo(tipX + mArrowWidth / 2f, body.bottom);
        } else {
            arrow.moveTo(tipX - mArrowWidth / 2f, body.top);
            arrow.lineTo(tipX, body.top - mArrowHeight);
            arrow.lineTo(tipX + mArrowWidth / 2f, body.top);
        }
        arrow.close();
        mBubblePaint.setPathEffect(mArrowRadius > 0 ? new CornerPathEffect(mArrowRadius) : null);
        canvas.drawPath(arrow, mBubblePaint);
    }
}
