/*
 * Holds a list of waybill summaries, each a ListBean with route, load time, plate number, goods,
 * status code with its text, id and two address strings. The outer class only wraps the list and
 * adds no logic of its own. Both levels implement Serializable, so the whole list can be
 * serialized as one object graph when the List implementation it holds is serializable too.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class WayBillListBean implements Serializable{

    /**
     * Null until setList is called; the getter returns this same list instance, not a copy, so a
     * caller that adds or removes entries changes this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One waybill entry; every field starts as null, 0 or 0L and changes only through its setter,
     * except the two address fields, which have no setter.
     */
    public static class ListBean implements Serializable{
        private String load_location;//起始地点
        private String destination_location;//目的地
        /**
         * Held as a raw long; no unit or time zone is applied here, so reader and writer must
         * agree on what the number counts.
         */
        private long load_date;//装货时间
        private String vehicle_license_plate_number;//车牌号
        private String waybill_sn;//运单号
        private String goods_name;//货物名称
        /**
         * The numeric code and waybill_status_desc are separate fields; nothing here keeps them in
         * step, so setting one leaves the other unchanged.
         */
        private int waybill_status;//运单状态
        private String waybill_status_desc;//运单状态描述
        private String waybill_id;


        /**
         * This field and share_waybill_address have getters only; no method of this class assigns
         * either of them.
         */
        private String waybill_address;//微信小程序跳转地址
        private String share_waybill_address;//分享运单的微信小程序跳转地址

        public String getWaybill_address() {
            return waybill_address;
        }

        public String getShare_waybill_address() {
            return share_waybill_address;
        }

        public String getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public String getWaybill_sn() {
            return waybill_sn;
        }

        public void setWaybill_sn(String waybill_sn) {
            this.waybill_sn = waybill_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getLoad_location() {
            return load_location;
        }

        public void setLoad_location(String load_location) {
            this.load_location = load_location;
        }

        public String getDestination_location() {
            return destination_location;
        }

        public void setDestination_location(String destination_location) {
            this.destination_location = destination_location;
        }

        public long getLoad_date() {
            return load_date;
        }

        public void setLoad_date(long load_date) {
            this.load_date = load_date;
        }

        public String getVehicle_license_plate_number() {
            return vehicle_license_plate_number;
        }

        public void setVehicle_license_plate_number(String vehicle_license_plate_number) {
            this.vehicle_license_plate_number = vehicle_license_plate_number;
        }

        public int getWaybill_status() {
            return waybill_status;
        }

        public void setWaybill_status(int waybill_status) {
            this.waybill_status = waybill_status;
        }

        public String getWaybill_status_desc() {
            return waybill_status_desc;
        }

        public void setWaybill_status_desc(String waybill_status_desc) {
            this.waybill_status_desc = waybill_status_desc;
        }
    }
}
