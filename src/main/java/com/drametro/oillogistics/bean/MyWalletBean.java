/*
 * Holds four money amounts as Strings, so callers must parse them before any arithmetic; unlike
 * most beans in this package it is not Serializable.
 */
package com.drametro.oillogistics.bean;

public class MyWalletBean {

    private String paid_money;
    private String user_total_money;
    private String user_money;
    private String user_frozen_money;

    /**
     * paid_money has a getter but no setter, so it stays null unless the private field is written
     * directly.
     */
    public String getPaid_money() {
        return paid_money;
    }

    public String getUser_total_money() {
        return user_total_money;
    }

    public void setUser_total_money(String user_total_money) {
        this.user_total_money = user_total_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUser_frozen_money() {
        return user_frozen_money;
    }

    public void setUser_frozen_money(String user_frozen_money) {
        this.user_frozen_money = user_frozen_money;
    }
}
