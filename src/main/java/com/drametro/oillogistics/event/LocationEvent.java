/*
 * Event whose only state is a message string passed to its constructor.
 */
package com.drametro.oillogistics.event;

public class LocationEvent {

    private String message;

    public LocationEvent(String message) {
        this.message = message;
    }
}
