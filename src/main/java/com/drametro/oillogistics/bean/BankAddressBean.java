/*
 * Province entry for a picker: the picker shows prov_name through getPickerViewText, and
 * getProv_code returns the matching code.
 */
package com.drametro.oillogistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class BankAddressBean implements IPickerViewData {

    private String prov_code;
    private String prov_name;

    public String getProv_code() {
        return prov_code;
    }

    @Override
    public String getPickerViewText() {
        return prov_name;
    }
}
