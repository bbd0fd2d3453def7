/*
 * Holds the details of a product trade order as plain data: one ProductOrderInfoBean with the
 * order's figures, parties and route, plus a list of vehicles typed as
 * SelfGoodsSourceOrderDetailBean.VehicleListBean. No method computes anything. Each getter returns
 * the stored reference and each setter replaces it, so callers share any list or nested bean they
 * pass in. Every class involved implements Serializable, so the whole graph, vehicle entries
 * included, can go through Java serialization as long as the list implementation is itself
 * serializable.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one is derived from the class's members; adding,
 * removing or renaming fields or methods changes it.
 */
public class PartnerTradeOrderDetailBean implements Serializable{
    /**
     * Null until set. Nothing here creates a default instance, so callers must check it before
     * reading order fields.
     */
    private ProductOrderInfoBean product_order_info;

    /**
     * Reuses the vehicle type of the self goods source detail, so any field added there also
     * appears here. Its equals and hashCode compare only user_vehicle_id.
     */
    private List<SelfGoodsSourceOrderDetailBean.VehicleListBean> vehicle_list;

    public ProductOrderInfoBean getProduct_order_info() {
        return product_order_info;
    }

    public void setProduct_order_info(ProductOrderInfoBean product_order_info) {
        this.product_order_info = product_order_info;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this bean.
     */
    public List<SelfGoodsSourceOrderDetailBean.VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public void setVehicle_list(List<SelfGoodsSourceOrderDetailBean.VehicleListBean> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    /**
     * Amounts, prices and quantities are kept as Strings exactly as assigned. No field is parsed,
     * checked or derived from another, so a caller doing arithmetic must parse them and handle
     * null or non-numeric text itself. Numeric ids, statuses and created_time are int and read 0
     * when never assigned.
     */
    public static class ProductOrderInfoBean implements Serializable{
        /**
         * 预付款
         */
        private String prepaid_amount;
        /**
         * 尾款
         */
        private String balance_amount;
        /**
         * 支付方式
         */

        private int payment_mode;
        /**
         * 商品名称
         */
        private String product_title;
        /**
         * 商品图片
         */
        private String product_image;
        /**
         * 商品价格
         */
        private String product_price;

        /**
         * 供应商ID
         */
        private int suppliers_id;

        /**
         * 供应商名称
         */
        private String suppliers_name;

        /**
         *  数量
         */

        private String product_number;

        /**
         * 创建时间
         */
        private int created_time;

        /**
         *  支付状态
         */
        private int product_pay_status;

        /**
         * 起始地
         */
        private String start_point;


        /**
         * 目的地
         */

        private String end_point;
        /**
         * 收货人
         */
        private String consignee_name;
        /**
         * 收货人电话
         */
        private String consignee_mobile;

        /**
         * 收货地址
         */

        private String end_address;
        /**
         * 订单状态
         */
        private int product_order_status;
        /**
         * 订单编号
         */
        private String product_order_sn;
        /**
         * 实付金额
         */
        private String real_amount;

        private String order_preferential_amount;

        /**
         * 贸易商支付金额
         */

        private String trader_amount;
        /**
         * 订单状态描述
         */
        private String order_status_desc;



        /**
         * 订单ID
         */
        private int product_order_id;

        /**
         * The class offers no setter for purchase_type, so it stays 0 unless filled directly at
         * field level, as Java deserialization does.
         */
        public int getPurchase_type() {
            return purchase_type;
        }

        /**
         *  采购类型
         */
        private int purchase_type;

        /**
         * real_amount likewise has a getter but no setter, unlike the other amount strings in this
         * class.
         */
        public String getReal_amount(){
            return real_amount;
        }

        public int getProduct_order_id(){
            return product_order_id;
        }
        public void setProduct_order_id( int product_order_id){
            this.product_order_id = product_order_id;
        }


        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public void setProduct_order_sn(String product_order_sn) {
            this.product_order_sn = product_order_sn;
        }

        /**
         * product_order_status is an int code, while order_status_desc holds separate text. The
         * two are stored independently, and nothing keeps them consistent.
         */
        public int getProduct_order_status() {
            return product_order_status;
        }

        public void setProduct_order_status(int product_order_status) {
            this.product_order_status = product_order_status;
        }

        public String getTrader_amount() {
            return trader_amount;
        }

        public void setTrader_amount(String trader_amount) {
            this.trader_amount = trader_amount;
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

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        /**
         * created_time is an int, so it holds only 32-bit signed values; a wider number cannot be
         * stored without changing the field type.
         */
        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }

        public int getProduct_pay_status() {
            return product_pay_status;
        }

        public void setProduct_pay_status(int product_pay_status) {
            this.product_pay_status = product_pay_status;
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

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public void setConsignee_mobile(String consignee_mobile) {
            this.consignee_mobile = consignee_mobile;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        /**
         * payment_mode is an int here, whereas SelfProductOrderDetailBean keeps its payment_mode
         * as a String, so values cannot move between the two beans without conversion.
         */
        public int getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(int payment_mode) {
            this.payment_mode = payment_mode;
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

        /**
         * suppliers_id and suppliers_name are stored separately; setting one does not update the
         * other.
         */
        public int getSuppliers_id() {
            return suppliers_id;
        }

        public void setSuppliers_id(int suppliers_id) {
            this.suppliers_id = suppliers_id;
        }

        public String getSuppliers_name() {
            return suppliers_name;
        }

        public void setSuppliers_name(String suppliers_name) {
            this.suppliers_name = suppliers_name;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }
    }

}
