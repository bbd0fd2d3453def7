/*
 * Flow layout of text tags: addTags turns each entry into a bordered single-line TextView child,
 * and the layout places children left to right. It starts a new line when the next child would
 * pass the right padding. onMeasure and onLayout apply the same wrap test, so their line breaks
 * agree. tagText is the hook a subclass such as TypeTagLayout overrides to choose the text shown
 * for each entry.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Row of small outlined tags (e.g. plate numbers) that wraps onto new lines when full.
 */
public class StringTagLayout extends ViewGroup {

    private final int hSpacing;
    private final int vSpacing;

    public StringTagLayout(Context context) {
        this(context, null);
    }

    public StringTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hSpacing = dp(6);
        vSpacing = dp(6);
    }

    protected int dp(float value) {
        // Converts dp to pixels, rounded to the nearest whole pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Replaces the tags with one per entry, in order. */
    public void addTags(List<?> tags) {
        // Old tags are removed first, so a null or empty list leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (Object tag : tags) {
            String text = tagText(tag);
            // Null, empty or blank texts make no tag.
            if (text == null || text.trim().length() == 0) {
                continue;
            }
            addView(createTag(text));
        }
    }

    public void removeTag() {
        removeAllViews();
    }

    protected String tagText(Object tag) {
        return tag == null ? null : tag.toString();
    }

    private TextView createTag(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setPadding(dp(6), dp(2), dp(6), dp(2));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(2));
        // Keeps the border at least 1px wide; at density 0.75, dp(0.5f) rounds down to 0.
        bg.setStroke(Math.max(1, dp(0.5f)), Color.parseColor("#CCCCCC"));
        tv.setBackground(bg);
        tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Without a width limit, tags never wrap and all sit on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // lineWidth already includes the spacing after each tag, so this tests whether the
            // next tag would end past the line; a line's first tag is placed even when it is wider
            // than the line. E.g. maxWidth 200, tags 80 wide, spacing 12: 92, then 184, then 184 +
            // 80 > 200 wraps the third tag.
            if (bounded && lineWidth > 0 && lineWidth + cw > maxWidth) {
                widest = Math.max(widest, lineWidth - hSpacing);
                totalHeight += lineHeight + vSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw + hSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Closes the last line and takes off its trailing spacing; with no visible children this
        // gives -hSpacing, which the clamp below turns into 0.
        widest = Math.max(widest, lineWidth - hSpacing);
        totalHeight += lineHeight;
        int width = resolveSize(Math.max(0, widest) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same rule as in onMeasure: wrap only when the line already holds a tag.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + vSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + hSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
