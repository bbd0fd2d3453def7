/*
 * Numeric code field that draws its own row of square boxes instead of the normal EditText text.
 * The box count fixed in the constructor caps the input length. onDraw paints each box and the
 * digit typed into it, and onSelectionChanged pins the caret to the end, so digits are only added
 * or removed there.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input drawn as a row of boxes, one digit per box. The box count is android:maxLength
 * (4 when not set); the box of the next digit is highlighted.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int length;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads maxLength straight from the android namespace of the XML attributes; a value below
        // 1 becomes 1.
        length = attrs == null ? 4 : Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4));
        // Replaces any filters set in XML, so input stops at the box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * super.onDraw is not called, so only the boxes and the digits drawn here appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float gap = width * 0.04f;
        // A box side is the smaller of the view height minus the stroke and the box's share of the
        // width after gaps; e.g. width 400, height 80, 4 boxes, stroke 2 give gap 16, side min(78,
        // 88) = 78 and startX 20.
        float side = Math.min(height - boxPaint.getStrokeWidth(), (width - gap * (length - 1)) / length);
        float startX = (width - side * length - gap * (length - 1)) / 2f;
        float top = (height - side) / 2f;
        CharSequence text = getText();
        int filled = text == null ? 0 : text.length();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < length; i++) {
            float left = startX + i * (side + gap);
            box.set(left, top, left + side, top + side);
            // Only the box at index filled is highlighted, which is the next box to type into;
            // once every box is full, no box matches.
            boxPaint.setColor(i == filled ? Color.parseColor("#FC4F4F") : Color.parseColor("#DDDDDD"));
            canvas.drawRoundRect(box, 6, 6, boxPaint);
            if (i < filled) {
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
