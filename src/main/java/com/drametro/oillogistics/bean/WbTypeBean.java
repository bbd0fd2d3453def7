/*
 * Pairs an id with a name for a picker list; the picker shows the name, and the id is read
 * separately through getId.
 */
package com.drametro.oillogistics.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class WbTypeBean implements Serializable, IPickerViewData {

    private String id;
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
