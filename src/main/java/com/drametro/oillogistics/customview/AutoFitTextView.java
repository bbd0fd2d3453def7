/*
 * Fits a single line of text to the view's width by stepping the text size down one pixel at a
 * time from the last size the caller set. Both text changes and width changes trigger a refit.
 * setTextSize records a new ceiling, while the refit writes through super, so it never lowers that
 * ceiling.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text (down to 8sp) until it fits the width.
 */
public class AutoFitTextView extends AppCompatTextView {

    private float maxTextSize;
    private final float minTextSize;
    private final Paint testPaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                context.getResources().getDisplayMetrics());
        setMaxLines(1);
    }

    private void refitText(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is zero; onSizeChanged refits once the width is known.
        if (available <= 0 || text == null) {
            return;
        }
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        while (size > minTextSize && testPaint.measureText(text.toString()) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        // Steps are whole pixels, so size can pass below a fractional minimum, e.g. 23 to 22
        // against a minimum of 22.5; the clamp lifts it back to 22.5.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
