/*
 * Groups four option lists of WbTypeBean entries: goods types, packaging specs, required vehicle
 * types and measurement units. Each list starts null and is replaced whole by its setter. Each
 * getter returns the stored list itself rather than a copy, so a change made by one caller is seen
 * by every later reader.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class WbConfigBean implements Serializable{

    private List<WbTypeBean> goods_type;//货物类型列表
    private List<WbTypeBean> package_spec;//包装规格列表
    private List<WbTypeBean> vehicle_type;//所需车型列表
    private List<WbTypeBean> goods_unit;//计量单位列表

    public List<WbTypeBean> getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(List<WbTypeBean> goods_type) {
        this.goods_type = goods_type;
    }

    public List<WbTypeBean> getPackage_spec() {
        return package_spec;
    }

    public void setPackage_spec(List<WbTypeBean> package_spec) {
        this.package_spec = package_spec;
    }

    public List<WbTypeBean> getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(List<WbTypeBean> vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public List<WbTypeBean> getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(List<WbTypeBean> goods_unit) {
        this.goods_unit = goods_unit;
    }
}
