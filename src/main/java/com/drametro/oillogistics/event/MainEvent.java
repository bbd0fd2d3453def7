package com.drametro.oillogistics.event;

/**
 * Certification or profile data changed.
 */
public class MainEvent {

    private String message;

    public MainEvent(String message) {
        this.message = message;
    }
}
