/*
 * Carries only a trip id, readable but with no setter; unset it reads 0.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class PublishCarSourceBean implements Serializable {
    private int trip_id;

    public int getTrip_id() {
        return trip_id;
    }
}
