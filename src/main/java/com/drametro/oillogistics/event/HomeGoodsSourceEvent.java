/*
 * Event carrying one integer type, set at construction and read through getType.
 */
package com.drametro.oillogistics.event;

public class HomeGoodsSourceEvent {

    private int type;

    public HomeGoodsSourceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
