/*
 * EditText subclass whose three constructors pass the context, attributes and default style
 * straight to EditText, adding no behavior of its own, so it works from code or layouts.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ChineseEditTextView extends EditText {

    public ChineseEditTextView(Context context) {
        super(context);
    }

    public ChineseEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChineseEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
