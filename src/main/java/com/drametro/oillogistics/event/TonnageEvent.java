/*
 * Event whose one field, a message string, is set by its constructor.
 */
package com.drametro.oillogistics.event;

public class TonnageEvent {

    private String message;

    public TonnageEvent(String message) {
        this.message = message;
    }
}
