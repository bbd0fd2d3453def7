/*
 * Holds two total amounts and a list of entries, each carrying freight order fields, product order
 * fields, amounts and status flags. Each ListBean defines identity through equals and hashCode,
 * keyed by order_type: type 1 entries match on freight_order_id and type 2 on product_order_id.
 * The selected flag and the status fields stay outside that identity. Totals and amounts are
 * Strings, so any arithmetic needs parsing by the caller.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class IncomeListBean implements Serializable {

    /**
     * freight_total_money and commission_total_money have getters but no setters, so they stay
     * null unless the private fields are written directly.
     */
    private String freight_total_money;//总收入
    private String commission_total_money;//总佣金
    /**
     * getList returns this same reference and setList stores the given one, so changes made to the
     * list elsewhere show through the bean.
     */
    private List<ListBean> list;

    public String getFreight_total_money() {
        return freight_total_money;
    }


    public String getCommission_total_money() {
        return commission_total_money;
    }


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable so a serialized IncomeListBean can carry its list elements; a non-serializable
     * element would make Java serialization fail.
     */
    public static class ListBean implements Serializable {

        private int product_order_id;
        private String product_order_sn;
        private int product_order_status;
        private int user_commission_id;
        private String product_title;
        private String product_image;
        private String suppliers_name;
        private String product_price;
        private String product_number;
        /**
         * real_amount and the other amount fields are Strings that this class stores as given,
         * never parsing or checking them.
         */
        private String real_amount;
        private String refund_amount;
        private String loss_amount;
        private String start_point;
        private String end_point;
        private int created_time;
        private int freight_order_id;
        private String freight_sn;
        private int freight_order_status;
        private String freight_price;
        private String freight_goodsname;
        private String freight_number;
        private String license_plate_number;
        private String freight_order_sn;
        private int order_type;//1-物流佣金    2-油佣金
        private boolean selected;
        private String paid_amount;
        private String surplus_amount;
        private String commission_money;
        /**
         * Values other than the commented one are stored as given; nothing in this class checks or
         * interprets them.
         */
        private int withdraw_status;//1可提现
        /**
         * A second time field, separate from created_time: this one is a long and that one an int,
         * each with its own accessors, and neither feeds the other.
         */
        private long create_time;
        private int is_invoicing;//0可开票
        private int invoicing_status;//0不可开票

        /**
         * Has a getter but no setter, so invoicing_status stays 0 unless written directly.
         */
        public int getInvoicing_status() {
            return invoicing_status;
        }

        public int getUser_commission_id() {
            return user_commission_id;
        }

        public void setUser_commission_id(int user_commission_id) {
            this.user_commission_id = user_commission_id;
        }

        public String getCommission_money() {
            return commission_money;
        }

        public void setCommission_money(String commission_money) {
            this.commission_money = commission_money;
        }

        public int getWithdraw_status() {
            return withdraw_status;
        }

        public void setWithdraw_status(int withdraw_status) {
            this.withdraw_status = withdraw_status;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        /**
         * Reads and writes is_invoicing only; invoicing_status is a separate field with its own
         * getter.
         */
        public int getIs_invoicing() {
            return is_invoicing;
        }

        public void setIs_invoicing(int is_invoicing) {
            this.is_invoicing = is_invoicing;
        }

        public String getPaid_amount() {
            return paid_amount;
        }

        public void setPaid_amount(String paid_amount) {
            this.paid_amount = paid_amount;
        }

        public String getSurplus_amount() {
            return surplus_amount;
        }

        public void setSurplus_amount(String surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            ListBean listBean = (ListBean) obj;
            return
                    (order_type == listBean.order_type && order_type == 1 && freight_order_id == listBean.freight_order_id)
                            || (order_type == listBean.order_type && order_type == 2 && product_order_id == listBean.product_order_id)
                    ;
        }

        /**
         * Combines order_type with the id that equals uses for that type. Keep this in step with
         * equals when the identifying fields change.
         */
        @Override
        public int hashCode() {
            // Hashes only order_type and freight_order_id, so type 1 beans with freight_order_id 4
            // hash the same whatever their product ids.
            if (order_type == 1) return Objects.hash(order_type, freight_order_id);
            if (order_type == 2) return Objects.hash(order_type, product_order_id);
            // Beans of other types are never equal to a distinct object, so hashing all three
            // fields keeps the equals and hashCode contract.
            return Objects.hash(order_type, product_order_id, freight_order_id);
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changing selected alters neither equals nor hashCode, so a bean can be toggled while it
         * sits in a HashSet or serves as a HashMap key.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getOrder_type() {
            return order_type;
        }

        /**
         * order_type decides which id equals compares; changing it, or the matching id, on a bean
         * held in a hash collection changes its hash, and the collection may no longer find it.
         */
        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getProduct_order_id() {
            return product_order_id;
        }

        /**
         * Affects equality only when order_type is 2.
         */
        public void setProduct_order_id(int product_order_id) {
            this.product_order_id = product_order_id;
        }

        public String getProduct_order_sn() {
            return product_order_sn;
        }

        public void setProduct_order_sn(String product_order_sn) {
            this.product_order_sn = product_order_sn;
        }

        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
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

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public int getProduct_order_status() {
            return product_order_status;
        }

        public void setProduct_order_status(int product_order_status) {
            this.product_order_status = product_order_status;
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

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getLoss_amount() {
            return loss_amount;
        }

        public void setLoss_amount(String loss_amount) {
            this.loss_amount = loss_amount;
        }

        public int getFreight_order_id() {
            return freight_order_id;
        }

        /**
         * Affects equality only when order_type is 1; the same hash-collection caution as
         * setOrder_type applies.
         */
        public void setFreight_order_id(int freight_order_id) {
            this.freight_order_id = freight_order_id;
        }

        /**
         * freight_order_sn and freight_sn are separate fields with their own accessors; setting
         * one leaves the other unchanged.
         */
        public String getFreight_order_sn() {
            return freight_order_sn;
        }

        public void setFreight_order_sn(String freight_order_sn) {
            this.freight_order_sn = freight_order_sn;
        }

        public String getFreight_sn() {
            return freight_sn;
        }

        public void setFreight_sn(String freight_sn) {
            this.freight_sn = freight_sn;
        }

        public int getFreight_order_status() {
            return freight_order_status;
        }

        public void setFreight_order_status(int freight_order_status) {
            this.freight_order_status = freight_order_status;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public String getFreight_goodsname() {
            return freight_goodsname;
        }

        public void setFreight_goodsname(String freight_goodsname) {
            this.freight_goodsname = freight_goodsname;
        }

        public String getFreight_number() {
            return freight_number;
        }

        public void setFreight_number(String freight_number) {
            this.freight_number = freight_number;
        }

        public String getLicense_plate_number() {
            return license_plate_number;
        }

        public void setLicense_plate_number(String license_plate_number) {
            this.license_plate_number = license_plate_number;
        }
    }
}
