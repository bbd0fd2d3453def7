/*
 * Event carrying one message string, set only by its constructor.
 */
package com.drametro.oillogistics.event;

public class InformationEvent {

    private String message;

    public InformationEvent(String message) {
        this.message = message;
    }
}
