/*
 * Holds one oil price entry: name, time, latest price, rise/fall text, d_value and a numeric type.
 * Every value except type is a string, so prices and changes must be parsed before any arithmetic,
 * and no field is computed from another.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

/**
 * 油价首页
 */
public class YIndexBean implements Serializable{
    private String time;//时间
    private String name;//名称
    private String d_value;
    private String rise_fall;//涨跌

    private String latest_price;//最新油品价
    /**
     * Defaults to 0, which is neither 1 nor 2, until setType is called.
     */
    private int type; //1国内 2国际

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getD_value() {
        return d_value;
    }

    public void setD_value(String d_value) {
        this.d_value = d_value;
    }

    public String getRise_fall() {
        return rise_fall;
    }

    public void setRise_fall(String rise_fall) {
        this.rise_fall = rise_fall;
    }

    public String getLatest_price() {
        return latest_price;
    }

    public void setLatest_price(String latest_price) {
        this.latest_price = latest_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
