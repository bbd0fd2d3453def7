package com.drametro.oillogistics.event;

/**
 * Car and driver lists need reloading.
 */
public class RefrshCarListEvent {

    private String message;

    public RefrshCarListEvent(String message) {
        this.message = message;
    }
}
