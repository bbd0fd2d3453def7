/*
 * Plain holder for a partner's id, token, name and order totals, each read and written through its
 * own getter and setter with no checks.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class PartnerInfoBean implements Serializable {

    private int partner_id;
    private String token;
    private String partner_name;
    /**
     * Totals are kept as strings, so sums or comparisons need parsing by the caller; an unset
     * total is null while an unset partner_id is 0.
     */
    private String total_orders;
    private String total_amount;

    public int getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(String total_orders) {
        this.total_orders = total_orders;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
