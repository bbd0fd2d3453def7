/*
 * A top-level class row for a picker: getPickerViewText returns name, and the public selected
 * flag, false by default, can be set directly.
 */
package com.drametro.oillogistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class TopClassBean implements IPickerViewData {

    private int id;
    private String name;
    public boolean selected;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
