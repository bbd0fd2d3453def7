/*
 * A stored delivery address: consignee, region ids and names, detail text, code, coordinates and a
 * default flag. It implements Serializable and holds only Strings and primitives, so it can be
 * serialized whole. The name and contact fields have setters, while ids, coordinates and
 * is_default are read-only.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class ReceiveAddressListBean implements Serializable {

    private int user_address_id;
    private String consignee_name;
    private String consignee_mobile;
    /**
     * The ids are ints with no setters, so setProvince_name and the other name setters change the
     * text without changing these ids.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address_detail;
    private String code;
    /**
     * Coordinates are primitive doubles, so an unset address reads 0.0 for both rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * is_default is an int, not a boolean; it reads 0 when unset.
     */
    private int is_default;

    public int getUser_address_id() {
        return user_address_id;
    }

    /**
     * user_address_id is the one id field that has a setter.
     */
    public void setUser_address_id(int user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIs_default() {
        return is_default;
    }
}
