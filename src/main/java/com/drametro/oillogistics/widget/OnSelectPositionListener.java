/*
 * Callback interface that reports a selected position as an int.
 */
package com.drametro.oillogistics.widget;

public interface OnSelectPositionListener {
    void onSelect(int position);
}
