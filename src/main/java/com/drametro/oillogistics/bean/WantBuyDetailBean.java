package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One purchase request's details with poster contact, region and images. It implements
 * Serializable and holds only Strings, primitives and an ArrayList of Strings, so it can be
 * serialized whole. Only is_show and refresh_status have setters; every other field is read-only.
 */
public class WantBuyDetailBean implements Serializable {

    private int id;
    private int user_id;
    private int cate_id;
    private String title;
    /**
     * number is a String, so any quantity math needs parsing first.
     */
    private String number;
    private String content;
    /**
     * image is a single String kept apart from slider_image; nothing here keeps the two in step.
     */
    private String image;
    private ArrayList<String> slider_image;
    private int status;
    private int is_show;
    private int refresh_status;
    private String reason;
    private long update_time;
    private String relname;
    private String companyname;
    private String head_portrait;
    private String phone;
    private int province_id;
    private int city_id;
    private int area_id;
    private String province;
    private String city;
    private String area;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same ArrayList the bean holds, so changes through it show in the bean; null when
     * absent.
     */
    public ArrayList<String> getSlider_image() {
        return slider_image;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_show() {
        return is_show;
    }

    /**
     * Changes is_show in place with no range check, e.g. setIs_show(1) makes getIs_show return 1.
     */
    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getRefresh_status() {
        return refresh_status;
    }

    /**
     * Like setIs_show, accepts any int; status is not changed by it.
     */
    public void setRefresh_status(int refresh_status) {
        this.refresh_status = refresh_status;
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

    public String getCompanyname() {
        return companyname;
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
}
