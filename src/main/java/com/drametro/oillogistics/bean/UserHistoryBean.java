package com.drametro.oillogistics.bean;

/**
 * A remembered login, kept by SharedPreUtil.
 */
public class UserHistoryBean {

    public String phone;
    public String password;
}
