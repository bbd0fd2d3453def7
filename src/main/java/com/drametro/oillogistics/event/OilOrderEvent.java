package com.drametro.oillogistics.event;

/**
 * type is "cancel" or "delete".
 */
public class OilOrderEvent {

    private String type;

    public OilOrderEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
