/*
 * Dialog base class that takes a theme and a layout resource, sets the layout as its content, and
 * stays open when the user touches outside its window.
 */
package com.drametro.oillogistics.customview;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog基类
 */

public class BaseDialog extends Dialog {

    private int layoutRes;//布局资源文件

    public BaseDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(false);
    }
}
