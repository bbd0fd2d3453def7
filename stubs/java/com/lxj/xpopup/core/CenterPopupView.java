// Stand-in for XPopup 2.x's CenterPopupView (com.lxj.xpopup.core): the popup's layout centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** The builder's maxWidth, else 80% of the screen width. */
    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth > 0 ? popupInfo.maxWidth : (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}
