package com.drametro.oillogistics.event;

/**
 * Want-to-buy counts need reloading.
 */
public class NumEvent {

    private String message;

    public NumEvent(String message) {
        this.message = message;
    }
}
