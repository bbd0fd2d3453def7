// Stand-in for XPopup 2.x's PopupInfo (com.lxj.xpopup.core): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isTouchThrough = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableShowWhenAppBackground = false;
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public boolean isDarkTheme = false;
    public boolean moveUpToKeyboard = true;
    public View atView;
    public PopupPosition popupPosition;
    public float borderRadius = 15f;
    public int maxWidth;
    public int maxHeight;
    public int offsetY;
    public int animationDuration = 300;
}
