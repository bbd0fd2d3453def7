/*
 * Carries one route between two places, each end given as a province id, a city id and an address
 * text, plus user_route_id for a route that already exists. Serializable, so it can travel in an
 * Intent or Bundle; every field, ids included, is a String.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class AddRouteBean implements Serializable {

    /**
     * Can be read but has no setter here, so this class never writes it.
     */
    private String user_route_id;
    /**
     * Field names keep their snake_case form, which getters and setters mirror as they are.
     */
    private String start_province_id;
    private String start_city_id;
    private String start_address;
    private String end_province_id;
    private String end_city_id;
    private String end_address;

    public String getUser_route_id() {
        return user_route_id;
    }

    public String getStart_province_id() {
        return start_province_id;
    }

    public void setStart_province_id(String start_province_id) {
        this.start_province_id = start_province_id;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_province_id() {
        return end_province_id;
    }

    public void setEnd_province_id(String end_province_id) {
        this.end_province_id = end_province_id;
    }

    public String getEnd_city_id() {
        return end_city_id;
    }

    public void setEnd_city_id(String end_city_id) {
        this.end_city_id = end_city_id;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }
}
