package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that also changes size (sp) and weight: bold at mSelectedSize when selected,
 * normal at mNormalSize otherwise.
 */
public class MySimplePagerTitleView extends SimplePagerTitleView {

    private int mSelectedSize = 16;
    private int mNormalSize = 14;

    public MySimplePagerTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSize);
    }

    public void setmSelectedSize(int selectedSize) {
        this.mSelectedSize = selectedSize;
    }

    public void setmNormalSize(int normalSize) {
        this.mNormalSize = normalSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    /** Side spacing (20dp) wide enough that pill indicators around neighbouring titles stay apart. */
    public void setPadding() {
        int side = UIUtil.dip2px(getContext(), 20);
        setPadding(side, 0, side, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
