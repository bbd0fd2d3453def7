/*
 * A read-only price entry; unlike the message beans, time here is a String, not a long.
 */
package com.drametro.oillogistics.bean;

public class HomePriceBean {

    private int id;
    private String region;
    private String title;
    private String time;

    public int getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
