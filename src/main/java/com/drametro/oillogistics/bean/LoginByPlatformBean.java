/*
 * Holds a phone, the flags has_user and has_password, an id and a token. There are no setters, so
 * the private fields keep their defaults unless something writes them directly.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class LoginByPlatformBean implements Serializable{

    private String phone;
    private boolean has_user;
    private boolean has_password;
    private int id;
    private String token;

    public String getPhone() {
        return phone;
    }

    public boolean isHas_user() {
        return has_user;
    }

    public boolean isHas_password() {
        return has_password;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
