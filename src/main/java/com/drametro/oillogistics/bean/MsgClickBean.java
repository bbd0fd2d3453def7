/*
 * Seven int counters with getters only; each reads 0 when absent. A total across kinds is the sum
 * of the seven getters, e.g. sys 2 plus offer 3 with the rest 0 gives 5.
 */
package com.drametro.oillogistics.bean;

/**
 * Unread counts per message kind.
 */
public class MsgClickBean {

    private int sys;
    private int goods;
    private int offer;
    private int notice;
    private int new_friend;
    private int freight_notice;
    private int order_notice;

    public int getSys() {
        return sys;
    }

    public int getGoods() {
        return goods;
    }

    public int getOffer() {
        return offer;
    }

    public int getNotice() {
        return notice;
    }

    public int getNew_friend() {
        return new_friend;
    }

    public int getFreight_notice() {
        return freight_notice;
    }

    public int getOrder_notice() {
        return order_notice;
    }
}
