/*
 * Event with one message string, supplied when it is created.
 */
package com.drametro.oillogistics.event;

public class RefreshFriendListEvent {

    private String message;

    public RefreshFriendListEvent(String message) {
        this.message = message;
    }
}
