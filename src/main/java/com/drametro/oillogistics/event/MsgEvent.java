package com.drametro.oillogistics.event;

/**
 * Unread message counts need reloading.
 */
public class MsgEvent {

    private String message;

    public MsgEvent(String message) {
        this.message = message;
    }
}
