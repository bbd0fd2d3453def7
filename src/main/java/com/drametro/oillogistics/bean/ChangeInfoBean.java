/*
 * Serializable record of user account and profile fields, all public and read or set directly,
 * with no methods. Every field but id is a String, so numbers, flags, times and coordinates arrive
 * as text and must be parsed by the caller.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class ChangeInfoBean implements Serializable{

    public String suggest;
    public String relname;
    /**
     * The only int field; it reads 0 when never set.
     */
    public int id;
    public String password;
    public String manage;
    public String toaddress;
    public String load;
    public String route;
    public String enterprise;
    public String operatepic;
    public String driverpic;
    public String supercargopic;
    public String runpic;
    public String searchlog;
    public String myorder;
    public String adds_time;
    public String logintoken;
    public String stroke;
    public String logintime;
    public String cartcode;
    public String car_type;
    public String type;
    public String companyname;
    public String phone;
    public String add_time;
    public String status;
    public String latitude;
    public String longitude;
    public String place;
    public String img;
    public String license;
    public String province;
    public String area;
    public String telphone;
    public String statuss;
    public String card;
    public String city;
    public String niname;
    public String face;
    public String email;

}
