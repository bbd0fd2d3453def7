package com.drametro.oillogistics.event;

/**
 * Posted by push handling to refresh the user's info; message carries the push kind.
 */
public class DialogEvent {

    private String message;

    public DialogEvent(String message) {
        this.message = message;
    }
}
