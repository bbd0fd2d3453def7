/*
 * Event carrying an int message, set once and read via getMessage.
 */
package com.drametro.oillogistics.event;

public class RefreshOrderEvent {

    private int message;

    public RefreshOrderEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
