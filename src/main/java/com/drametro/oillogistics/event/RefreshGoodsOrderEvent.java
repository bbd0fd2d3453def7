package com.drametro.oillogistics.event;

/**
 * Freight order lists need reloading.
 */
public class RefreshGoodsOrderEvent {

    private int message;

    public RefreshGoodsOrderEvent(int message) {
        this.message = message;
    }
}
