/*
 * Wraps a list of trade rows, each a ListBean with read-only getters. Nothing in either class
 * assigns a field, so each value stays at its Java default (0, 0L or null) unless filled
 * reflectively.
 */
package com.drametro.oillogistics.bean;

import java.util.List;

public class AttentionTradeBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, and null when no list was set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int status;
        private int purchase_type;
        private String head_portrait;
        private String relname;
        private String companyname;
        private String img;
        private long update_time;
        private String title;
        /**
         * price is kept as a String, so comparing or totalling prices needs parsing first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getPurchase_type() {
            return purchase_type;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getRelname() {
            return relname;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getImg() {
            return img;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
