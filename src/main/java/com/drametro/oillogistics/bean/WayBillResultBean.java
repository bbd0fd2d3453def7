/*
 * Carries the id, serial number and the plain and share address strings for a single waybill. It
 * holds the same four values as WayBillListBean.ListBean, but here every field has both a getter
 * and a setter, and all four start as null.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class WayBillResultBean implements Serializable{

    private String share_waybill_address;
    private String waybill_sn;
    private String waybill_id;
    private String waybill_address;

    public String getShare_waybill_address() {
        return share_waybill_address;
    }

    public void setShare_waybill_address(String share_waybill_address) {
        this.share_waybill_address = share_waybill_address;
    }

    public String getWaybill_sn() {
        return waybill_sn;
    }

    public void setWaybill_sn(String waybill_sn) {
        this.waybill_sn = waybill_sn;
    }

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }

    public String getWaybill_address() {
        return waybill_address;
    }

    public void setWaybill_address(String waybill_address) {
        this.waybill_address = waybill_address;
    }
}
