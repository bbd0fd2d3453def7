package com.drametro.oillogistics.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * Rounded block behind the selected tab title.
 */
public class MyWrapPagerIndicator extends WrapPagerIndicator {

    public MyWrapPagerIndicator(Context context) {
        super(context);
    }
}
