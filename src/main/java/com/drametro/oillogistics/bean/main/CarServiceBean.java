/*
 * Describes one vehicle service listing: its title, type, cover and slider images, several status
 * codes, the owner's contact details, and a region given both as ids and as names with a street
 * address and coordinates. Most fields have only getters; refresh_status and selected are the two
 * with setters, so those are the values a caller can change after the object is filled.
 */
package com.drametro.oillogistics.bean.main;

import java.util.ArrayList;

public class CarServiceBean {

    private int service_id;
    private int user_id;
    private String service_title;
    private String service_type;
    private String service_image;
    /**
     * The getter returns this same ArrayList object, not a copy, so changes a caller makes to it
     * show up here.
     */
    private ArrayList<String> slider_image;
    private int service_status;
    private int status;
    private int refresh_status;
    private int collection_flag;
    private String reason;
    private long update_time;
    private String relname;
    private String head_portrait;
    private String phone;
    /**
     * Region appears twice: province_id, city_id and area_id are numeric codes, while province,
     * city and area below hold text.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Coordinates are kept as strings, so a caller must parse them before any numeric use.
     */
    private String latitude;
    private String longitude;
    private String comment;
    /**
     * Starts false and changes only through setSelected; it is not part of the listing data
     * itself.
     */
    private boolean selected;

    public int getService_id() {
        return service_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getService_title() {
        return service_title;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_image() {
        return service_image;
    }

    public ArrayList<String> getSlider_image() {
        return slider_image;
    }

    public int getService_status() {
        return service_status;
    }

    public int getStatus() {
        return status;
    }

    public int getRefresh_status() {
        return refresh_status;
    }

    public void setRefresh_status(int refresh_status) {
        this.refresh_status = refresh_status;
    }

    public int getCollection_flag() {
        return collection_flag;
    }

    public String getReason() {
        return reason;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getRelname() {
        return relname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getPhone() {
        return phone;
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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getComment() {
        return comment;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
