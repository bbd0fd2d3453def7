package com.drametro.oillogistics.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;

/**
 * Wrapping tags of vehicle types: takes CarTypeBean entries (shown by type name) or plain texts.
 */
public class TypeTagLayout extends StringTagLayout {

    public TypeTagLayout(Context context) {
        super(context);
    }

    public TypeTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String tagText(Object tag) {
        if (tag instanceof CarTypeBean) {
            return ((CarTypeBean) tag).getTypename();
        }
        return super.tagText(tag);
    }
}
