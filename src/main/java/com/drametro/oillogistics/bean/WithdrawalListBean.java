/*
 * Summarizes one withdrawal request: card holder, status, time, how many orders it covers,
 * requested, paid and unpaid money, the withdrawal type and any deduction order. It overlaps
 * WithdrawalDetailsBean.WithdrawBean but adds order_quantity, unpaid_money and withdraw_type, and
 * leaves out bank details and the order id list. Every field has a getter and a setter, and no
 * value is computed from another.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class WithdrawalListBean implements Serializable {
    private String card_holder_name;//持卡人姓名
    /**
     * The default 0 matches none of the four listed codes, so a status that was never set can be
     * told apart.
     */
    private int status;//提现状态1已提交 2已审核 3已退回 4已付款
    private int created_time;//申请时间
    /**
     * Stored as a plain count; this bean holds no order ids, so the number cannot be checked
     * against them here.
     */
    private int order_quantity; //本次抵扣所含运单数量
    private String withdraw_money;//提现金额
    private int withdraw_id;//主订单ID
    private String paid_money;//已付金额
    /**
     * Stored, not derived: setting paid_money does not change it, so withdraw_money "100" with
     * paid_money "40" shows "60" unpaid only if that value was set as well.
     */
    private String unpaid_money;//未付金额

    private String deduction_amount; //本次抵扣金额
    /**
     * The default 0 is neither of the two listed types.
     */
    private int withdraw_type; //提现类别：1.线上提现  2.支持提现
    private String deduction_product_order_sn; //抵扣订单编号
    private int deduction_status; //抵扣订单当前状态 1待支付 2已支付 3已完成  4已取消 5申请退款 6已退款

    public void setUnpaid_money(String unpaid_money) {
        this.unpaid_money = unpaid_money;
    }

    public int getDeduction_status() {
        return deduction_status;
    }

    public void setDeduction_status(int deduction_status) {
        this.deduction_status = deduction_status;
    }

    public String getDeduction_amount() {
        return deduction_amount;
    }

    public void setDeduction_amount(String deduction_amount) {
        this.deduction_amount = deduction_amount;
    }

    public String getDeduction_product_order_sn() {
        return deduction_product_order_sn;
    }

    public void setDeduction_product_order_sn(String deduction_product_order_sn) {
        this.deduction_product_order_sn = deduction_product_order_sn;
    }

    public int getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(int withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public String getUnpaid_money() {
        return unpaid_money;
    }

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(int withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public String getPaid_money() {
        return paid_money;
    }

    public void setPaid_money(String paid_money) {
        this.paid_money = paid_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_quantity() {
        return order_quantity;
    }

    public void setOrder_quantity(int order_quantity) {
        this.order_quantity = order_quantity;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getCard_holder_name() {
        return card_holder_name;
    }

    public void setCard_holder_name(String card_holder_name) {
        this.card_holder_name = card_holder_name;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
}
