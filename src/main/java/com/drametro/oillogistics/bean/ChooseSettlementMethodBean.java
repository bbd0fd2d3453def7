/*
 * Settlement choice for a picker: method holds the int value and s_mthod the text the picker
 * shows.
 */
package com.drametro.oillogistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ChooseSettlementMethodBean implements Serializable, IPickerViewData {
    public int method;
    public String s_mthod;

    @Override
    public String getPickerViewText() {
        return s_mthod;
    }
}
