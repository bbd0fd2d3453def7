/*
 * Holds one order row: ids and status, the seller names, the goods' image, title, price and count,
 * car number, shipping mode, money amounts as strings, and four button labels. Every field has
 * only a getter, so nothing in this class changes after the object is filled.
 */
package com.drametro.oillogistics.bean.orderbean;

/**
 * One order in the order lists. The *_btn fields carry a button label, empty when the button is
 * hidden.
 */
public class AllOrderStateBean {

    private int order_id;
    /**
     * Status appears twice, as the int order_status and as the order_status_code string; no method
     * here derives one from the other.
     */
    private int order_status;
    private String order_status_code;
    private String companyname;
    private String suppliers_name;
    private String goods_img;
    private String goods_title;
    private String goods_price;
    private String goods_number;
    private String car_number;
    private int shipping_mode;
    /**
     * All amounts are strings, so sums or comparisons such as order_amount against refund_amount
     * need parsing by the caller.
     */
    private String post_fee;
    private String total_amount;
    private String order_amount;
    private String refund_amount;
    /**
     * Each label is independent, so any mix of the four buttons can be shown on one row.
     */
    private String cancel_btn;
    private String see_btn;
    private String delete_btn;
    private String return_btn;

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_code() {
        return order_status_code;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getSuppliers_name() {
        return suppliers_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getCar_number() {
        return car_number;
    }

    public int getShipping_mode() {
        return shipping_mode;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getCancel_btn() {
        return cancel_btn;
    }

    public String getSee_btn() {
        return see_btn;
    }

    public String getDelete_btn() {
        return delete_btn;
    }

    public String getReturn_btn() {
        return return_btn;
    }
}
