package com.drametro.oillogistics.bean.response;

/**
 * One regularly run region of a car team; sent to the server as JSON.
 */
public class CarteamCityBean {

    private String region;
    private String province_id;
    private String city_id;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
