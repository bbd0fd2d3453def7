package com.drametro.oillogistics.bean;

/**
 * A typed choice: a home tab or a settlement mode.
 */
public class TypeInfo {

    private int type;
    private String name;

    public TypeInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
