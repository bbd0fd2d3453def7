package com.drametro.oillogistics.event;

/**
 * Trade order lists need reloading.
 */
public class RefreshSefTradeOrderEvent {

    private int message;

    public RefreshSefTradeOrderEvent(int message) {
        this.message = message;
    }
}
