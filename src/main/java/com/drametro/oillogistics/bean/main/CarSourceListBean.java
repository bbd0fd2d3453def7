/*
 * Serializable record of one vehicle-source listing, holding vehicle, route, contact and status
 * data in snake_case fields that are mostly strings and ints. Start and end locations are kept
 * three ways: free-text points, province/city/area names with int ids, and longitude/latitude
 * strings. Many fields, including the coordinates, region names and ids, phone and shipment time,
 * have only getters. collection_flag has only a setter and is read back as a boolean through
 * isCollection. The selected flag is separate state that no other member reads or writes.
 */
package com.drametro.oillogistics.bean.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe:车源详情
 */
@SuppressWarnings("all")
public class CarSourceListBean implements Serializable {
    private int trip_id;
    private String head_portrait;
    private String vehicle_length;
    private String vehicle_carrier_type_explain;
    private String vehicle_type;
    private String license_plate_number;
    private int vehicle_carrier_type;
    private String vehicle_load;
    private String start_point;
    private String destination;
    private long shipment_time;
    private String shipment_time_explain;
    private String comment;
    /**
     * Kept as a concrete ArrayList, and the getter and setter pass the same reference, so a caller
     * that edits the returned list edits this bean; the value stays null until set.
     */
    private ArrayList<String> vehicle_type_explain;
    private int user_id;
    private String phone;
    private String relname;
    private String companyname;
    private int status;
    private int refresh_status;
    private int trip_status;
    private int refresh_st;
    /**
     * isCollection treats exactly 1 as true; the default 0 and every other value, such as 2 or -1,
     * read as false.
     */
    private int collection_flag;// 是否收藏 1收藏

    private String start_province;
    private String start_city;
    private String start_area;
    private String end_city;
    private String end_province;
    private String end_area;

    /**
     * Region ids are ints, so an id that was never set reads as 0 rather than null, unlike the
     * name strings above.
     */
    private int start_province_id;
    private int start_city_id;
    private int start_area_id;
    private int end_province_id;
    private int end_city_id;
    private int end_area_id;
    /**
     * Coordinates are stored as strings and returned unparsed, so callers must convert them and
     * handle null when a position is absent.
     */
    private String start_lng;
    private String start_lat;
    private String end_lng;
    private String end_lat;

    /**
     * method is an int code and method_explain a separate string; setting one leaves the other
     * unchanged.
     */
    private int method;
    private String method_explain;
    private String reason;

    public String getStart_lng() {
        return start_lng;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    /**
     * Turns the int flag into a boolean: flag 1 gives true and flag 0 gives false; the raw flag
     * has no getter.
     */
    public boolean isCollection(){
        return (collection_flag == 1);
    }

    public void setCollection_flag(int collection_flag) {
        this.collection_flag = collection_flag;
    }

    /**
     * Declared between methods; it defaults to false and is changed only through setSelected,
     * independent of the data fields.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStart_province_id() {
        return start_province_id;
    }

    public int getStart_city_id() {
        return start_city_id;
    }

    public int getStart_area_id() {
        return start_area_id;
    }

    public int getEnd_province_id() {
        return end_province_id;
    }

    public int getEnd_city_id() {
        return end_city_id;
    }

    public int getEnd_area_id() {
        return end_area_id;
    }

    public String getStart_province() {
        return start_province;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getStart_area() {
        return start_area;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getEnd_province() {
        return end_province;
    }

    public String getEnd_area() {
        return end_area;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * setReason has a matching getReason further down; reason is null until set.
     */
    public void setReason(String reason){
        this.reason = reason;
    }

    /**
     * trip_status can be written here but is separate from status, refresh_status and refresh_st,
     * and no member ties them together.
     */
    public void setTrip_status(int trip_status){
        this.trip_status = trip_status;
    }

    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public void setLicense_plate_number(String license_plate_number) {
        this.license_plate_number = license_plate_number;
    }

    public int getVehicle_carrier_type() {
        return vehicle_carrier_type;
    }

    public void setVehicle_carrier_type(int vehicle_carrier_type) {
        this.vehicle_carrier_type = vehicle_carrier_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRefresh_st() {
        return refresh_st;
    }

    public void setRefresh_st(int refresh_st) {
        this.refresh_st = refresh_st;
    }

    public String getMethod_explain() {
        return method_explain;
    }

    public void setMethod_explain(String method_explain) {
        this.method_explain = method_explain;
    }

    public String getReason() {
        return reason;
    }

    public int getTrip_status() {
        return trip_status;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getVehicle_carrier_type_explain() {
        return vehicle_carrier_type_explain;
    }

    public void setVehicle_carrier_type_explain(String vehicle_carrier_type_explain) {
        this.vehicle_carrier_type_explain = vehicle_carrier_type_explain;
    }

    public int getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(int trip_id) {
        this.trip_id = trip_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    /**
     * shipment_time is a long while update_time is an int, and shipment_time_explain is stored
     * text that this class does not derive from shipment_time.
     */
    public long getShipment_time() {
        return shipment_time;
    }

    public String getShipment_time_explain() {
        return shipment_time_explain;
    }

    /**
     * update_time is declared below these accessors; field order does not matter to Java, so it
     * behaves like the other fields.
     */
    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    private int update_time;

    public int getRefresh_status() {
        return refresh_status;
    }

    public void setRefresh_status(int refresh_status) {
        this.refresh_status = refresh_status;
    }

    public String getStart_point() {
        return start_point;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getVehicle_load() {
        return vehicle_load;
    }

    public void setVehicle_load(String vehicle_load) {
        this.vehicle_load = vehicle_load;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getRelname() {
        return relname;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    /**
     * status holds an int code that no method here checks or maps to text.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<String> getVehicle_type_explain() {
        return vehicle_type_explain;
    }

    public void setVehicle_type_explain(ArrayList<String> vehicle_type_explain) {
        this.vehicle_type_explain = vehicle_type_explain;
    }
}
