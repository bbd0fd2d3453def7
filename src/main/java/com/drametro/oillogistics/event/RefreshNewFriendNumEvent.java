/*
 * Event holding a single message string fixed at construction.
 */
package com.drametro.oillogistics.event;

public class RefreshNewFriendNumEvent {

    private String message;

    public RefreshNewFriendNumEvent(String message) {
        this.message = message;
    }
}
