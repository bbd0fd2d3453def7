/*
 * Serializable set of five int counters, read and written through plain accessors with no checks
 * and no derived totals.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class MyOrderNumBean implements Serializable{

    /**
     * An int rather than a boolean, so any value can be stored; it reads 0 when never set.
     */
    private int hidden;
    /**
     * Nothing here checks that this or the counts below are non-negative; values are stored as
     * given.
     */
    private int due_payment;
    private int payment_order_count;
    private int delivery_order_count;
    private int balance_payment_count;

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    /**
     * Every int here defaults to 0, so a count that was never set reads the same as a real zero.
     */
    public int getDue_payment() {
        return due_payment;
    }

    public void setDue_payment(int due_payment) {
        this.due_payment = due_payment;
    }

    public int getPayment_order_count() {
        return payment_order_count;
    }

    public void setPayment_order_count(int payment_order_count) {
        this.payment_order_count = payment_order_count;
    }

    public int getDelivery_order_count() {
        return delivery_order_count;
    }

    public void setDelivery_order_count(int delivery_order_count) {
        this.delivery_order_count = delivery_order_count;
    }

    public int getBalance_payment_count() {
        return balance_payment_count;
    }

    public void setBalance_payment_count(int balance_payment_count) {
        this.balance_payment_count = balance_payment_count;
    }
}
