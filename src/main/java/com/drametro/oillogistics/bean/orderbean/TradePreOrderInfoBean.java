/*
 * Holds order data that, unlike TradeOrderBean and TradeOrderDetailBean, has no order id, serial
 * or status fields. ProductOrderBean carries the product count, start and end region ids and
 * addresses, money figures and payment codes, and product_order_detail lists the products with
 * their category ids and prices. Every accessor passes its field through unchanged and no totals
 * are computed, so a caller reads product_order for order-level values and then walks the product
 * list.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are both nested classes, so a whole instance with its product list can be
 * written and read by Java serialization.
 */
public class TradePreOrderInfoBean implements Serializable {

    private ProductOrderBean product_order;
    /**
     * Null until filled. Its elements are the ProductOrderDetailBean nested here, not the
     * same-named classes in the other order beans, which have different fields and field types.
     */
    private List<ProductOrderDetailBean> product_order_detail;

    public ProductOrderBean getProduct_order() {
        return product_order;
    }

    public void setProduct_order(ProductOrderBean product_order) {
        this.product_order = product_order;
    }

    public List<ProductOrderDetailBean> getProduct_order_detail() {
        return product_order_detail;
    }

    public void setProduct_order_detail(List<ProductOrderDetailBean> product_order_detail) {
        this.product_order_detail = product_order_detail;
    }

    /**
     * Order-level values. It stores ids and addresses for both ends of the route, amounts and
     * payment codes, but no id of the order itself.
     */
    public static class ProductOrderBean implements Serializable {

        private String product_number;
        /**
         * Start region ids are int while the end ids from end_province_id on are String. Comparing
         * start_city_id 5 with end_city_id "5" therefore needs Integer.parseInt or String.valueOf
         * before equals; a missing start id reads as 0 and a missing end id as null.
         */
        private int start_province_id;
        private int start_city_id;
        private int start_area_id;
        private String end_province_id;
        private String end_city_id;
        private String end_area_id;
        /**
         * Address strings kept beside the ids; nothing here keeps them consistent with those ids.
         */
        private String start_address;
        private String end_address;
        /**
         * Money figures are Strings, so a caller adding order_amount and order_freight must parse
         * both. For example, "100.00" and "20.00" parse to 100.00 and 20.00 for a sum of 120.00,
         * while a null or empty value throws on parse.
         */
        private String order_amount;
        private String order_freight;
        private String order_preferential_amount;
        private String total_amount;
        private String prepaid_amount;
        private String balance_amount;
        private String real_amount;
        /**
         * payment_mode and payment_method are separate int codes that read 0 when absent; their
         * values have no meaning defined in this class.
         */
        private int payment_mode;
        private int payment_method;

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public int getStart_province_id() {
            return start_province_id;
        }

        public void setStart_province_id(int start_province_id) {
            this.start_province_id = start_province_id;
        }

        public int getStart_city_id() {
            return start_city_id;
        }

        public void setStart_city_id(int start_city_id) {
            this.start_city_id = start_city_id;
        }

        public int getStart_area_id() {
            return start_area_id;
        }

        public void setStart_area_id(int start_area_id) {
            this.start_area_id = start_area_id;
        }

        public String getEnd_province_id() {
            return end_province_id;
        }

        public void setEnd_province_id(String end_province_id) {
            this.end_province_id = end_province_id;
        }

        public String getEnd_city_id() {
            return end_city_id;
        }

        public void setEnd_city_id(String end_city_id) {
            this.end_city_id = end_city_id;
        }

        public String getEnd_area_id() {
            return end_area_id;
        }

        public void setEnd_area_id(String end_area_id) {
            this.end_area_id = end_area_id;
        }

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

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_freight() {
            return order_freight;
        }

        public void setOrder_freight(String order_freight) {
            this.order_freight = order_freight;
        }

        public String getOrder_preferential_amount() {
            return order_preferential_amount;
        }

        public void setOrder_preferential_amount(String order_preferential_amount) {
            this.order_preferential_amount = order_preferential_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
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
    }

    /**
     * One product line for this data. product_id is a String here but an int in the other order
     * beans, so matching ids across them needs a conversion; for example, "12" here equals 12
     * there only after Integer.parseInt("12").
     */
    public static class ProductOrderDetailBean implements Serializable {

        private String product_id;
        private String product_title;
        /**
         * Three category ids as int, each 0 when absent; this class gives them no ordering or
         * relation to one another.
         */
        private int f_cate_id;
        private int t_cate_id;
        private int s_cate_id;
        private String product_image;
        /**
         * Price, freight and preferential amount are Strings that callers must parse before any
         * arithmetic, with null handled first.
         */
        private String product_price;
        private String suppliers_name;
        private String product_freight;
        private String product_preferential_amount;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public int getF_cate_id() {
            return f_cate_id;
        }

        public void setF_cate_id(int f_cate_id) {
            this.f_cate_id = f_cate_id;
        }

        public int getT_cate_id() {
            return t_cate_id;
        }

        public void setT_cate_id(int t_cate_id) {
            this.t_cate_id = t_cate_id;
        }

        public int getS_cate_id() {
            return s_cate_id;
        }

        public void setS_cate_id(int s_cate_id) {
            this.s_cate_id = s_cate_id;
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
    }
}
