/*
 * Bank entry for a picker: getName, setName and getPickerViewText share the one bank_name field,
 * so renaming also changes the picker label; selected is a public flag set directly.
 */
package com.drametro.oillogistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class BankNameBean implements IPickerViewData {

    private int bank_id;
    private String bank_name;
    public boolean selected;

    public int getBank_id() {
        return bank_id;
    }

    public String getName() {
        return bank_name;
    }

    public void setName(String name) {
        this.bank_name = name;
    }

    @Override
    public String getPickerViewText() {
        return bank_name;
    }
}
