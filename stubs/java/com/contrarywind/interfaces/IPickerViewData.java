// Stand-in for com.contrarywind.interfaces.IPickerViewData (wheelview): the text a picker wheel shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
