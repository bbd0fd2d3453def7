/*
 * Holds one place: display and address names, two code fields, a parent path, region ids and
 * names, and coordinates, all as Strings. Instances come either empty from the no-arg constructor
 * or partly filled from the three-argument one, then get the rest through setters. toString prints
 * a subset of the fields for logging.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

/**
 * Saved by SharedPreUtil through fastjson, which reads the getters and writes the setters, so every
 * field has both.
 */
public class LocationHistoryBean implements Serializable {

    private String name;
    private String code;
    /**
     * code and ad_code are separate fields; setting one does not touch the other.
     */
    private String ad_code;
    private String address_name;
    private String parent_name_path;
    /**
     * Region ids are Strings here, so compare them with equals, not ==.
     */
    private String prov_id;
    private String city_id;
    private String area_id;
    private String city_name;
    private String area_name;
    /**
     * Coordinates are Strings, so any math needs parsing first, and parsing a null field throws.
     */
    private String longitude;
    private String latitude;

    /**
     * Leaves every field null.
     */
    public LocationHistoryBean() {
    }

    /**
     * Sets only address_name and the two coordinates; the other nine fields stay null until their
     * setters run.
     */
    public LocationHistoryBean(String address_name, String longitude, String latitude) {
        this.address_name = address_name;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        // Prints seven of the twelve fields and leaves out name, code, parent_name_path, city_name
        // and area_name; a null prints as 'null'. For example, new
        // LocationHistoryBean("A","1","2") gives address_name='A', prov_id='null', and so on
        // through longitude='1', latitude='2'.
        return "LocationHistoryBean{" +
            "address_name='" + address_name + '\'' +
            ", prov_id='" + prov_id + '\'' +
            ", city_id='" + city_id + '\'' +
            ", area_id='" + area_id + '\'' +
            ", ad_code='" + ad_code + '\'' +
            ", longitude='" + longitude + '\'' +
            ", latitude='" + latitude + '\'' +
            '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getParent_name_path() {
        return parent_name_path;
    }

    public void setParent_name_path(String parent_name_path) {
        this.parent_name_path = parent_name_path;
    }

    public String getProv_id() {
        return prov_id;
    }

    public void setProv_id(String prov_id) {
        this.prov_id = prov_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
