package com.drametro.oillogistics.event;

/**
 * The user info was reloaded.
 */
public class InfoEvent {

    private String message;

    public InfoEvent(String message) {
        this.message = message;
    }
}
