/*
 * Event asking for a refresh of the car source list, carrying a type whose values are defined by
 * the ALL, ONOFF and SEARCH fields, together with a trip status.
 */
package com.drametro.oillogistics.event;

/**
 * @describe 描述 刷新车源列表
 */
public class RefreshCarSourceEvent {


    /**
     * 02 and 01 are octal literals, so ALL is 2 and ONOFF is 1.
     */
    public static int ALL = 02;

    public static int ONOFF = 01;


    public static int SEARCH = 3;

    private int type;

    private int trip_status;

    public RefreshCarSourceEvent(int type, int trip_status) {
        this.type = type;
        this.trip_status = trip_status;
    }

    public int getTrip_status() {
        return trip_status;
    }

    public void setTrip_status(int trip_status) {
        this.trip_status = trip_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
