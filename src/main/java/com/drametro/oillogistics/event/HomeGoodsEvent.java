package com.drametro.oillogistics.event;

/**
 * flag is the home goods tab type plus one.
 */
public class HomeGoodsEvent {

    private int flag;

    public HomeGoodsEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
