/*
 * A callback that hands back a chosen oil card together with an amount string.
 */
package com.drametro.oillogistics.customview.myPopup;

import com.drametro.oillogistics.bean.gasstationbean.OilCardBean;

public interface OnPaySelectListener {
    void onSelect(OilCardBean oilCardBean, String amount);
}
