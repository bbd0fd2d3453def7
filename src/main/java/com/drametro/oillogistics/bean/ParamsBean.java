package com.drametro.oillogistics.bean;

import java.io.Serializable;

/**
 * One key/value pair a message link carries as an extra.
 */
public class ParamsBean implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
