/*
 * Models one withdrawal as a tree: a WithdrawBean header with totals, bank details, status and any
 * deduction order, then a list of WithdrawDetailBean lines for the orders it covers, each with its
 * own list of PaymentInfo records. Money amounts are strings at every level, while the header's
 * id, status codes and creation time are ints. Every class in the tree is Serializable, so the
 * whole tree can be serialized together when the lists it holds are serializable.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现详情
 */
public class WithdrawalDetailsBean implements Serializable{
    private WithdrawBean withdraw; //主订单信息
    /**
     * Null until setWithdraw_detail runs; the getter returns the stored list in whatever order the
     * setter was given.
     */
    private List<WithdrawDetailBean> withdraw_detail; //提现详情

    public WithdrawBean getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(WithdrawBean withdraw) {
        this.withdraw = withdraw;
    }

    public List<WithdrawDetailBean> getWithdraw_detail() {
        return withdraw_detail;
    }

    public void setWithdraw_detail(List<WithdrawDetailBean> withdraw_detail) {
        this.withdraw_detail = withdraw_detail;
    }

    /**
     * Header of the withdrawal; ints start at 0, which matches none of the listed status codes, so
     * an unset status can be told from a set one.
     */
    public static class WithdrawBean implements Serializable {
        private int withdraw_id;//主订单ID
        private String withdraw_num; //提现编号
        /**
         * An int, so it cannot hold values above 2147483647; no unit is applied to it here.
         */
        private int created_time; //创建时间
        private String withdraw_money;//提现金额
        private String paid_money; //已付款
        private String bank_name; //提现银行名称
        private String card_holder_name; //持卡人姓名
        private String bank_card; //银行卡号
        private int status; //提现状态 1已提交 2已审核 3已退回 4已付款
        /**
         * Several ids share one string, e.g. "12,15,20" for three orders; nothing in this class
         * splits or checks it, so the caller must parse it.
         */
        private String freight_order_ids; //运单ID(多个ID用','号隔开)

        /**
         * Has a getter but no setter, while the other two deduction fields have both; no method
         * here assigns it.
         */
        private String deduction_amount; //本次抵扣金额
        private String deduction_product_order_sn; //抵扣订单编号
        private int deduction_status; //抵扣订单当前状态 1待支付 2已支付 3已完成  4已取消 5申请退款 6已退款

        public String getDeduction_amount() {
            return deduction_amount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDeduction_product_order_sn() {
            return deduction_product_order_sn;
        }

        public void setDeduction_product_order_sn(String deduction_product_order_sn) {
            this.deduction_product_order_sn = deduction_product_order_sn;
        }

        public int getDeduction_status() {
            return deduction_status;
        }

        public void setDeduction_status(int deduction_status) {
            this.deduction_status = deduction_status;
        }

        public int getStatus() {
            return status;
        }

        public int getWithdraw_id() {
            return withdraw_id;
        }

        public void setWithdraw_id(int withdraw_id) {
            this.withdraw_id = withdraw_id;
        }

        public String getWithdraw_num() {
            return withdraw_num;
        }

        public void setWithdraw_num(String withdraw_num) {
            this.withdraw_num = withdraw_num;
        }

        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public void setWithdraw_money(String withdraw_money) {
            this.withdraw_money = withdraw_money;
        }

        public String getPaid_money() {
            return paid_money;
        }

        public void setPaid_money(String paid_money) {
            this.paid_money = paid_money;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCard_holder_name() {
            return card_holder_name;
        }

        public void setCard_holder_name(String card_holder_name) {
            this.card_holder_name = card_holder_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getFreight_order_ids() {
            return freight_order_ids;
        }

        public void setFreight_order_ids(String freight_order_ids) {
            this.freight_order_ids = freight_order_ids;
        }
    }

    /**
     * One line of the withdrawal. Freight-order fields (freight_order_id, freight_order_sn) and
     * product-order fields (product_order_sn, product_title) sit side by side, and nothing in this
     * class ties either pair to order_type.
     */
    public static class WithdrawDetailBean implements Serializable {
        private String freight_order_id;//详情订单ID
        private String freight_order_sn;//订单编号
        private String start_point; //始发地
        private String end_point;//目的地
        /**
         * real_amount, deduction_amount and payment_amount are separate strings with no arithmetic
         * between them here, so any total must be parsed and computed by the caller.
         */
        private String real_amount; //实收运费
        private String deduction_amount; //本次抵扣金额
        private String payment_amount; //已付金额
        /**
         * The default 0 before the setter runs is not one of the three listed codes.
         */
        private int payment_status;//支付状态 1.未支付  2.部分支付  3.已支付
        private String handle_remark; //处理情况，付款流水号
        /**
         * Null until setPayment_info runs; the getter returns the stored list itself, not a copy.
         */
        private List<PaymentInfo> payment_info;//付款信息
        private String product_order_sn; //产品增值服务付款编号
        private String product_title;//订单标题
        private int order_type; //详情类型 1.货方运费服务，2.货物增值服务（多个订单），3.货运单增值服务（单个订单），4.线下提现转账 5.线上提现转账
        public String getDeduction_amount() {
            return deduction_amount;
        }

        public void setDeduction_amount(String deduction_amount) {
            this.deduction_amount = deduction_amount;
        }

        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public void setProduct_order_sn(String product_order_sn) {
            this.product_order_sn = product_order_sn;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }

        public void setHandle_remark(String handle_remark) {
            this.handle_remark = handle_remark;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getHandle_remark() {
            return handle_remark;
        }

        public String getFreight_order_id() {
            return freight_order_id;
        }

        public void setFreight_order_id(String freight_order_id) {
            this.freight_order_id = freight_order_id;
        }

        public String getFreight_order_sn() {
            return freight_order_sn;
        }

        public void setFreight_order_sn(String freight_order_sn) {
            this.freight_order_sn = freight_order_sn;
        }

        public String getStart_point() {
            return start_point;
        }

        public void setStart_point(String start_point) {
            this.start_point = start_point;
        }

        public String getEnd_point() {
            return end_point;
        }

        public void setEnd_point(String end_point) {
            this.end_point = end_point;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }



        public int getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(int payment_status) {
            this.payment_status = payment_status;
        }

        public List<PaymentInfo> getPayment_info() {
            return payment_info;
        }

        public void setPayment_info(List<PaymentInfo> payment_info) {
            this.payment_info = payment_info;
        }

        /**
         * One payment made toward a detail line; both fields have getters only, so no method of
         * this class sets them, and they keep null and 0 otherwise.
         */
        public static class PaymentInfo implements Serializable {
            private String payment_amount;
            /**
             * An int with no unit applied here.
             */
            private int payment_time;

            public String getPayment_amount() {
                return payment_amount;
            }

            public int getPayment_time() {
                return payment_time;
            }
        }
    }
}
