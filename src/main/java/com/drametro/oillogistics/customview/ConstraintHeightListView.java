/*
 * A ListView whose height is capped at a maximum read from its styled attributes, defaulting to
 * 100 pixels; onMeasure applies the cap by rewriting the height spec.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.drametro.oillogistics.R;

public class ConstraintHeightListView extends ListView {

    private float mMaxHeight = 100;

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // Only the attribute at index 0 of the styleable is read, and a missing dimension
            // yields -1.
            if (attr == 0) {
                mMaxHeight = a.getDimension(attr, -1);
            }
        }

        a.recycle();
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int size = MeasureSpec.getSize(heightMeasureSpec);

        int realSpec = heightMeasureSpec;

        // The cap replaces the spec only when it is no larger than the offered size and not -1: a
        // cap of 300 with 800 offered becomes AT_MOST 300, while 200 offered keeps the original
        // spec.
        if (mMaxHeight <= size && mMaxHeight > -1) {
            realSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, realSpec);
    }
}
