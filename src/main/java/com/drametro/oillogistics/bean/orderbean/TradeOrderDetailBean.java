/*
 * Holds the full detail of one trade order as plain Serializable data. ProductOrderInfoBean
 * carries the order-level ids, money figures, status and payment codes, two sets of route strings,
 * consignee and PaymentInfo values, and three int flags in OrderStatusBtnBean.
 * product_order_detail lists the products, and vehicle_list reuses the VehicleListBean type nested
 * in SelfGoodsSourceOrderDetailBean. No member computes anything, so a caller checks
 * product_order_info for order-level values and then walks the two lists; several fields have
 * getters only and are filled by code that writes fields directly.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type here implements Serializable, and the vehicle_list elements must as well, or
 * writing an instance with Java serialization fails with NotSerializableException.
 */
public class TradeOrderDetailBean implements Serializable{

    /**
     * Null until filled. All order-level getters live on this nested object, so callers must
     * null-check it before reading any of them.
     */
    private ProductOrderInfoBean product_order_info;
    private List<ProductOrderDetailBean> product_order_detail;
    /**
     * Has a getter but no setter, and is null when absent. Its element type is declared in another
     * bean class, so changing that class changes what this list holds.
     */
    private List<SelfGoodsSourceOrderDetailBean.VehicleListBean> vehicle_list;

    public List<SelfGoodsSourceOrderDetailBean.VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public ProductOrderInfoBean getProduct_order_info() {
        return product_order_info;
    }

    public void setProduct_order_info(ProductOrderInfoBean product_order_info) {
        this.product_order_info = product_order_info;
    }

    public List<ProductOrderDetailBean> getProduct_order_detail() {
        return product_order_detail;
    }

    public void setProduct_order_detail(List<ProductOrderDetailBean> product_order_detail) {
        this.product_order_detail = product_order_detail;
    }


    /**
     * One product line of this order. It adds quantity and product_number to the fields of the
     * same-named class in TradeOrderBean, and those two extra fields have getters only.
     */
    public static class ProductOrderDetailBean implements Serializable {

        private int product_id;
        private String product_title;
        private String product_image;
        private String product_price;
        private String suppliers_name;
        private String product_freight;
        private String product_preferential_amount;
        private int product_order_id;
        /**
         * quantity is an int that reads 0 when absent, while product_number beside it is a String.
         * They are separate values, and nothing here derives one from the other or checks that
         * they agree.
         */
        private int quantity;
        private String product_number;

        public String getProduct_number() {
            return product_number;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getSuppliers_name() {
            return suppliers_name;
        }

        public void setSuppliers_name(String suppliers_name) {
            this.suppliers_name = suppliers_name;
        }

        public String getProduct_freight() {
            return product_freight;
        }

        public void setProduct_freight(String product_freight) {
            this.product_freight = product_freight;
        }

        public String getProduct_preferential_amount() {
            return product_preferential_amount;
        }

        public void setProduct_preferential_amount(String product_preferential_amount) {
            this.product_preferential_amount = product_preferential_amount;
        }

        public int getProduct_order_id() {
            return product_order_id;
        }

        public void setProduct_order_id(int product_order_id) {
            this.product_order_id = product_order_id;
        }
    }

    /**
     * Order-level values for one order. It holds more than ListBean in TradeOrderBean: pay status,
     * pay_url, payment_info, valid_second, consignee fields, freight numbers, adjustment amounts
     * and order_status_btn. Since the two are separate types, code that reads an order from the
     * list cannot reach these values there.
     */
    public static class ProductOrderInfoBean implements Serializable{

        private int product_order_id;
        private String product_order_sn;
        private String total_amount;
        private String order_amount;
        private String order_freight;
        private String order_preferential_amount;
        private String prepaid_amount;
        private String balance_amount;
        private String real_amount;
        private String product_number;
        /**
         * Two address pairs coexist: start_point/end_point behind getStart_add/getEnd_add, and
         * start_address/end_address behind their own accessors. Nothing copies one pair into the
         * other, so a caller must pick the pair it means, and the unused pair may be null.
         */
        private String start_point;
        private String end_point;
        /**
         * product_order_status and product_pay_status are separate int codes, both with setters;
         * the class defines no meaning for their values, and each reads 0 when absent.
         */
        private int product_order_status;
        private int product_pay_status;
        private int payment_mode;
        private int payment_method;
        private int created_time;
        private String pay_url;
        /**
         * Null when no payment data was filled, so callers must check it before calling getFundAcc
         * or the other PaymentInfo getters.
         */
        private PaymentInfo payment_info;
        /**
         * An int that reads 0 when absent. Nothing here counts it down or compares it to a clock,
         * so any timing based on it is done by the caller.
         */
        private int valid_second;
        /**
         * trader_amount and purchase_type have getters only, unlike the money figures and codes
         * above them, which all have setters.
         */
        private String trader_amount;
        private int purchase_type;

        /**
         * note, the consignee fields, both freight numbers and the four adjustment amounts below
         * have a getter and no setter, so callers cannot change them after filling; tips is the
         * only field in this group with a setter.
         */
        private String  note;//附加备注
        private String consignee_name;//收货人姓名
        private String consignee_mobile;//收货人手机号码
        private String start_address;
        private String end_address;
        private OrderStatusBtnBean order_status_btn;
        private String order_status_desc;
        private String factory_freight_number;
        private String acceptance_freight_number;
        /**
         * The adjustment amounts are Strings like the other figures. Nothing here adds or
         * subtracts them, so any remaining balance built from them is computed by the caller after
         * parsing each one, and a null one must be handled before parsing.
         */
        private String loss_amount;//亏吨
        private String refund_amount;//减免
        private String deduction_amount;//抵扣
        private String unpaid_amount;//未付款
        private String tips;

        public String getUnpaid_amount() {
            return unpaid_amount;
        }

        public String getDeduction_amount() {
            return deduction_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getTrader_amount() {
            return trader_amount;
        }

        public int getPurchase_type() {
            return purchase_type;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getFactory_freight_number() {
            return factory_freight_number;
        }

        public String getAcceptance_freight_number() {
            return acceptance_freight_number;
        }

        public String getLoss_amount() {
            return loss_amount;
        }

        public String getNote() {
            return note;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public PaymentInfo getPayment_info() {
            return payment_info;
        }

        public void setPayment_info(PaymentInfo payment_info) {
            this.payment_info = payment_info;
        }

        public int getProduct_order_id() {
            return product_order_id;
        }

        public void setProduct_order_id(int product_order_id) {
            this.product_order_id = product_order_id;
        }

        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public void setProduct_order_sn(String product_order_sn) {
            this.product_order_sn = product_order_sn;
        }

        public int getProduct_order_status() {
            return product_order_status;
        }

        public void setProduct_order_status(int product_order_status) {
            this.product_order_status = product_order_status;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_preferential_amount() {
            return order_preferential_amount;
        }

        public void setOrder_preferential_amount(String order_preferential_amount) {
            this.order_preferential_amount = order_preferential_amount;
        }

        public String getPrepaid_amount() {
            return prepaid_amount;
        }

        public void setPrepaid_amount(String prepaid_amount) {
            this.prepaid_amount = prepaid_amount;
        }

        public String getBalance_amount() {
            return balance_amount;
        }

        public void setBalance_amount(String balance_amount) {
            this.balance_amount = balance_amount;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public String getOrder_freight() {
            return order_freight;
        }

        public void setOrder_freight(String order_freight) {
            this.order_freight = order_freight;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        /**
         * Returns start_address, a different field from the start_point behind getStart_add.
         */
        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }

        public int getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(int payment_mode) {
            this.payment_mode = payment_mode;
        }

        public int getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(int payment_method) {
            this.payment_method = payment_method;
        }

        public int getProduct_pay_status() {
            return product_pay_status;
        }

        public void setProduct_pay_status(int product_pay_status) {
            this.product_pay_status = product_pay_status;
        }

        public int getValid_second() {
            return valid_second;
        }

        public void setValid_second(int valid_second) {
            this.valid_second = valid_second;
        }

        /**
         * Reads start_point, not start_address; the two are filled independently.
         */
        public String getStart_add() {
            return start_point;
        }

        public void setStart_add(String start_add) {
            this.start_point = start_add;
        }

        /**
         * Reads end_point, not end_address.
         */
        public String getEnd_add() {
            return end_point;
        }

        public void setEnd_add(String end_add) {
            this.end_point = end_add;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public OrderStatusBtnBean getOrder_status_btn() {
            return order_status_btn;
        }

        public void setOrder_status_btn(OrderStatusBtnBean order_status_btn) {
            this.order_status_btn = order_status_btn;
        }


        /**
         * Three int flags that read 0 when absent. The class gives their values no meaning, so any
         * mapping from a value to behaviour lives in the caller.
         */
        public static class OrderStatusBtnBean implements Serializable {

            private int pay_btn;
            private int cancel_btn;
            private int receive_btn;

            public int getPay_btn() {
                return pay_btn;
            }

            public void setPay_btn(int pay_btn) {
                this.pay_btn = pay_btn;
            }

            public int getCancel_btn() {
                return cancel_btn;
            }

            public void setCancel_btn(int cancel_btn) {
                this.cancel_btn = cancel_btn;
            }

            public int getReceive_btn() {
                return receive_btn;
            }

            public void setReceive_btn(int receive_btn) {
                this.receive_btn = receive_btn;
            }
        }

        /**
         * Field names mix camelCase and snake_case. A name-based mapper fills a field only when
         * its name matches the key exactly, so renaming fundAcc to fund_acc would leave that field
         * null.
         */
        public static class PaymentInfo implements Serializable {

            private String fundAcc;
            private String fundAccName;
            private String ecp_bank_branch;

            public String getFundAccName() {
                return fundAccName;
            }

            public void setFundAccName(String fundAccName) {
                this.fundAccName = fundAccName;
            }

            public String getFundAcc() {
                return fundAcc;
            }

            public void setFundAcc(String fundAcc) {
                this.fundAcc = fundAcc;
            }

            public String getEcp_bank_branch() {
                return ecp_bank_branch;
            }

            public void setEcp_bank_branch(String ecp_bank_branch) {
                this.ecp_bank_branch = ecp_bank_branch;
            }
        }
    }
}
