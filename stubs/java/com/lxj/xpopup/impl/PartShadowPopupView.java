// Stand-in for XPopup 2.x's PartShadowPopupView (com.lxj.xpopup.impl): the popup's layout drops down below
// the builder's atView, with the shadow only under it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void addPopupContent(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        super.addPopupContent(view);
    }

    /**
     * The content is always placed below the atView. XPopup's PartShadowPopupView opens upward
     * when the atView sits in the lower half of the screen.
     */
    private int contentTop() {
        Rect at = getAtViewRect();
        return at == null ? 0 : Math.max(at.bottom, 0);
    }

    @Override
    public BasePopupView show() {
        BasePopupView view = super.show();
        // The shadow is drawn below the atView only.
        setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupImplView();
        int room = getMeasuredHeight() - contentTop();
        if (content != null && room > 0 && content.getMeasuredHeight() > room) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupImplView();
        if (content != null) {
            int y = contentTop();
            content.layout(0, y, content.getMeasuredWidth(), y + content.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (popupInfo.hasShadowBg) {
            canvas.save();
            canvas.clipRect(0, contentTop(), getWidth(), getHeight());
            canvas.drawColor(getShadowBgColor());
            canvas.restore();
        }
    }
}
