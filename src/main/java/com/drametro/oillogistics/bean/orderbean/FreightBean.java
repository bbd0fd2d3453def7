/*
 * Serializable pair of strings, post_fee and distance, each with a plain getter and setter; both
 * stay null until set and are never parsed as numbers here.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

@SuppressWarnings("all")
public class FreightBean implements Serializable {
    private String post_fee;
    private String distance;

    public String getPost_fee() {
        return post_fee;
    }

    public void setPost_fee(String post_fee) {
        this.post_fee = post_fee;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
