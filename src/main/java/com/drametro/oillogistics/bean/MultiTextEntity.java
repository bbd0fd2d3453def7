/*
 * Contract for supplying a label string; the ChooseTimeBean levels implement it.
 */
package com.drametro.oillogistics.bean;

public interface MultiTextEntity {

    String getPickerViewText();
}
