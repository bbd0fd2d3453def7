/*
 * Holds a list of trade order summaries as plain Serializable data. The outer bean wraps the list,
 * and each ListBean carries one order's ids, money figures, status and payment codes, route
 * strings and its own list of per-product ProductOrderDetailBean entries. No member computes
 * anything: every accessor stores or returns its field unchanged, so a caller reads the outer
 * list, then each order, then each order's product list. Amounts are kept as String and codes as
 * int, so an absent int reads as 0 while an absent String or list reads as null.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as is every nested class. Java serialization writes the whole object graph, so one
 * element in any list that did not implement Serializable would make writing an instance fail with
 * NotSerializableException.
 */
public class TradeOrderBean implements Serializable{

    /**
     * Null until set or filled, so callers iterating it must check for null first; an empty list
     * simply yields no orders.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created, filled and serialized without an enclosing
     * TradeOrderBean instance.
     */
    public static class ListBean implements Serializable {

        /**
         * An int id that reads 0 when not filled. Each detail entry below carries a
         * product_order_id field of the same name and type, so a product line can be matched to an
         * order by comparing the two values; nothing here fills one from the other.
         */
        private int product_order_id;
        private String product_order_sn;
        private String product_title;
        private String suppliers_name;
        private String product_image;
        /**
         * The money figures from here down to trader_amount are Strings, not numbers. Any
         * arithmetic, such as adding order_freight to order_amount, needs a parse first, and
         * parsing a null or empty value throws instead of giving zero.
         */
        private String order_amount;
        private String balance_amount;
        private String real_amount;
        private String order_freight;
        private String order_preferential_amount;//优惠金额
        /**
         * Has a getter but no setter, so it is filled only by code that writes fields directly,
         * such as a reflection-based mapper or deserialization. The class defines no meaning for
         * its numeric values.
         */
        private int product_order_status;
        private String product_number;
        private int display_amount_type;
        private String order_status_desc;
        /**
         * Held as a 32-bit int, so no value above 2147483647 fits; it reads 0 when absent.
         */
        private int created_time;
        private int payment_mode;
        private int payment_method;
        /**
         * start_point and end_point are reached only through getStart_add/setStart_add and
         * getEnd_add/setEnd_add. Tools that derive property names from accessors therefore see
         * start_add and end_add rather than the field names.
         */
        private String start_point;
        private String end_point;
        /**
         * Null when no product list was filled. Its elements are the nested ProductOrderDetailBean
         * below, which is a different type from the same-named class in TradeOrderDetailBean, so
         * values of one cannot be assigned to the other.
         */
        private List<ProductOrderDetailBean> product_order_detail;
        private String total_amount;
        private String prepaid_amount;
        /**
         * Like product_order_status, purchase_type has a getter and no setter.
         */
        private int purchase_type;
        private String trader_amount;

        public int getPurchase_type() {
            return purchase_type;
        }

        public String getTrader_amount() {
            return trader_amount;
        }

        public void setTrader_amount(String trader_amount) {
            this.trader_amount = trader_amount;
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

        public String getSuppliers_name() {
            return suppliers_name;
        }

        public void setSuppliers_name(String suppliers_name) {
            this.suppliers_name = suppliers_name;
        }

        public int getProduct_order_status() {
            return product_order_status;
        }

        public int getDisplay_amount_type() {
            return display_amount_type;
        }

        public void setDisplay_amount_type(int display_amount_type) {
            this.display_amount_type = display_amount_type;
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

        /**
         * Reads start_point, not a field called start_add, so renaming either the field or these
         * accessors must keep both accessors on start_point.
         */
        public String getStart_add() {
            return start_point;
        }

        public void setStart_add(String start_add) {
            this.start_point = start_add;
        }

        /**
         * Reads end_point, in the same way getStart_add reads start_point.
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

        public List<ProductOrderDetailBean> getProduct_order_detail() {
            return product_order_detail;
        }

        public void setProduct_order_detail(List<ProductOrderDetailBean> product_order_detail) {
            this.product_order_detail = product_order_detail;
        }

        /**
         * One product line of an order. It lacks the quantity and product_number fields that
         * TradeOrderDetailBean.ProductOrderDetailBean has, so code written against that class
         * cannot read those values from this one.
         */
        public static class ProductOrderDetailBean implements Serializable {

            private int product_id;
            private String product_title;
            private String product_image;
            /**
             * Price, freight and preferential amount are Strings, parsed by callers as the
             * order-level figures are.
             */
            private String product_price;
            private String suppliers_name;
            private String product_freight;
            private String product_preferential_amount;
            /**
             * Same name and type as ListBean.product_order_id. It is not copied from the enclosing
             * order, so it holds only whatever was filled in.
             */
            private int product_order_id;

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
    }
}
