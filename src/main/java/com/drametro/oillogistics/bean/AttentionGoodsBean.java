/*
 * Wraps a list of ListBean entries, each carrying one goods record's company, names, prices,
 * counts, times and status values. ListBean has getters for every field but setters only for
 * tax_point and price_after_tax, so its other values can only be filled by code that writes the
 * private fields directly.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionGoodsBean implements Serializable {

    /**
     * list is null until setList is called, and getList returns that same list object rather than
     * a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String companyname;
        private String relname;
        private String goodsname;
        /**
         * Prices and the tax point are Strings, so 10.0 and 10 are unequal as text and need
         * parsing before any calculation.
         */
        private String price;
        private String price_after_tax;
        private String tax_point;
        /**
         * place_order_mode, goods_status and identity are ints defaulting to 0. This class gives
         * them no meaning and accepts any value.
         */
        private int place_order_mode;
        /**
         * time, end_time and update_time are longs that read 0 when absent, and no ordering
         * between them is enforced.
         */
        private long time;
        private long end_time;
        private long update_time;
        private int goods_status;
        private String start_point;
        private String destination;
        private String payment_method_explain;
        /**
         * surplus_number and sold_number are Strings, and nothing here sums them or checks one
         * against the other.
         */
        private String surplus_number;
        private String sold_number;
        private int identity;
        private String head_portrait;

        public int getPlace_order_mode() {
            return place_order_mode;
        }

        public String getTax_point() {
            return tax_point;
        }

        public void setTax_point(String tax_point) {
            this.tax_point = tax_point;
        }

        public String getPrice_after_tax() {
            return price_after_tax;
        }

        public void setPrice_after_tax(String price_after_tax) {
            this.price_after_tax = price_after_tax;
        }

        public String getRelname() {
            return relname;
        }

        public String getSold_number() {
            return sold_number;
        }

        public String getSurplus_number() {
            return surplus_number;
        }

        public String getPayment_method_explain() {
            return payment_method_explain;
        }

        public int getId() {
            return id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getPrice() {
            return price;
        }

        public long getTime() {
            return time;
        }

        public int getGoods_status() {
            return goods_status;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getIdentity() {
            return identity;
        }

        public String getStart_point() {
            return start_point;
        }

        public String getDestination() {
            return destination;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getCompanyname() {
            return companyname;
        }
    }
}
