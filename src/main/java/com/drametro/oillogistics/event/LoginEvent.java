package com.drametro.oillogistics.event;

/**
 * The user logged in.
 */
public class LoginEvent {

    private String message;

    public LoginEvent(String message) {
        this.message = message;
    }
}
