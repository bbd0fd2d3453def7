/*
 * Holds the flat details of a self product order, with no nested beans: ids, status as both an int
 * and a String code, goods figures, refund data and times. Each accessor only reads or writes one
 * field; nothing is computed or validated, and equality is the default identity comparison. The
 * class implements Serializable without a serialVersionUID, so changing its members changes the
 * default stream identifier.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

public class SelfProductOrderDetailBean implements Serializable {

    /**
     * order_id, goods_id and the int time fields read 0 when never assigned, so callers cannot
     * tell an unset value from a real zero.
     */
    private int order_id;
    private int goods_id;
    private String phone;
    /**
     * order_status and order_status_code are stored independently; setting one never updates the
     * other, so code reading both must keep them in step itself.
     */
    private int order_status;
    private String order_sn;
    private String shipping_mode;
    private String goods_title;
    private int created_time;
    private String goods_img;
    private String user_note;
    /**
     * member_invite_code is stored verbatim, with no format check.
     */
    private String member_invite_code;
    /**
     * Quantities, prices, amounts and refund_amount are Strings kept as assigned. Arithmetic needs
     * parsing by the caller, with null and non-numeric text handled there.
     */
    private String goods_number;
    private String refund_amount;
    private String goods_price;
    private String refund_reason;
    private String goods_total_amount;
    /**
     * cancel_btn and delete_btn are plain Strings held as given; this class does not interpret
     * them.
     */
    private String cancel_btn;
    private String order_status_code;
    private String delete_btn;
    private String order_amount;
    private String total_amount;
    /**
     * payment_mode is a String here but an int in
     * PartnerTradeOrderDetailBean.ProductOrderInfoBean, so values cannot be copied between them
     * without conversion.
     */
    private String payment_mode;
    /**
     * end_time and valid_order_time are int fields with independent setters; no check keeps any
     * ordering between them and created_time.
     */
    private int end_time;




    private int valid_order_time;


    /**
     * suppliers_name holds only a name; unlike ProductOrderInfoBean, this class has no supplier id
     * field.
     */
    private String suppliers_name;

    public String getSuppliers_name() {
        return suppliers_name;
    }

    public void setSuppliers_name(String suppliers_name) {
        this.suppliers_name = suppliers_name;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getMember_invite_code() {
        return member_invite_code;
    }

    public void setMember_invite_code(String member_invite_code) {
        this.member_invite_code = member_invite_code;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }


    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getShipping_mode() {
        return shipping_mode;
    }

    public void setShipping_mode(String shipping_mode) {
        this.shipping_mode = shipping_mode;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getGoods_total_amount() {
        return goods_total_amount;
    }

    public void setGoods_total_amount(String goods_total_amount) {
        this.goods_total_amount = goods_total_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getOrder_status_code() {
        return order_status_code;
    }

    public void setOrder_status_code(String order_status_code) {
        this.order_status_code = order_status_code;
    }

    public String getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(String cancel_btn) {
        this.cancel_btn = cancel_btn;
    }

    public String getDelete_btn() {
        return delete_btn;
    }

    public void setDelete_btn(String delete_btn) {
        this.delete_btn = delete_btn;
    }

    public int getValid_order_time() {
        return valid_order_time;
    }

    public void setValid_order_time(int valid_order_time) {
        this.valid_order_time = valid_order_time;
    }
}
