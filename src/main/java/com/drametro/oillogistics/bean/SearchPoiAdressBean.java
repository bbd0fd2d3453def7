/*
 * Holds the address text, region names, adcode and coordinates of one map POI.
 * setSearchPoiAdressBean copies a PoiItem into the fields; the getters and setters then serve
 * reads and writes of the saved form.
 */
package com.drametro.oillogistics.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.io.Serializable;

/**
 * A searched map POI. SharedPreUtil keeps the history through fastjson, so every field has a getter
 * and a setter.
 */
public class SearchPoiAdressBean implements Serializable {

    private String adressDetail;
    private String snippet;
    private String province_name;
    private String city_name;
    private String ad_name;
    private String adcode;
    /**
     * lat and lon are primitive doubles, so a bean not given a point reads 0.0 for both.
     */
    private double lat;
    private double lon;

    /**
     * Fills this bean from a POI search result.
     */
    public void setSearchPoiAdressBean(PoiItem poiItem) {
        // poiItem must not be null; the first call on it throws NullPointerException otherwise.
        adressDetail = poiItem.getTitle();
        snippet = poiItem.getSnippet();
        province_name = poiItem.getProvinceName();
        city_name = poiItem.getCityName();
        ad_name = poiItem.getAdName();
        // adcode and ad_name are copied as given, with no check that they agree with province_name
        // or city_name.
        adcode = poiItem.getAdCode();
        LatLonPoint point = poiItem.getLatLonPoint();
        // Without a point, lat and lon keep their prior values: 0.0 on a fresh bean, or the last
        // POI's coordinates when the same bean is refilled.
        if (point != null) {
            lat = point.getLatitude();
            lon = point.getLongitude();
        }
    }

    public String getAdressDetail() {
        return adressDetail;
    }

    public void setAdressDetail(String adressDetail) {
        this.adressDetail = adressDetail;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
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

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
