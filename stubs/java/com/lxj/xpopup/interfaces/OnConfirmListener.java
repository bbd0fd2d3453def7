// Stand-in for XPopup 2.x's OnConfirmListener (com.lxj.xpopup.interfaces).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
