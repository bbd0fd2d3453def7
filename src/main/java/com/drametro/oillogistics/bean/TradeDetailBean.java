/*
 * Groups one product's details, its spec strings and its price history into a single read-only
 * bean. The outer class and ProductPriceHistoryBean have getters only. ProductInfoBean implements
 * Serializable on its own, so the info part can be serialized while the outer bean and the history
 * rows cannot.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailBean {

    private ProductInfoBean product_info;
    /**
     * product_spec is a plain list of Strings, returned as is by its getter; null when absent.
     */
    private List<String> product_spec;
    /**
     * Each history row pairs an explain String with a price String; the getter returns the list in
     * its stored order.
     */
    private List<ProductPriceHistoryBean> product_price_record;

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public List<String> getProduct_spec() {
        return product_spec;
    }

    public List<ProductPriceHistoryBean> getProduct_price_record() {
        return product_price_record;
    }

    /**
     * Holds all product fields read-only; ints and longs read 0, Strings and the list read null,
     * and collection reads false when unset.
     */
    public static class ProductInfoBean implements Serializable {

        private int id;
        private int uid;
        private String title;
        private String category_name;
        /**
         * f_cate_id, t_cate_id and s_cate_id are three separate ints kept next to category_name;
         * nothing here ties the name to any of them.
         */
        private int f_cate_id;
        private int t_cate_id;
        private int s_cate_id;
        /**
         * images is a concrete ArrayList, and getImages hands back that same object, so edits
         * through it change the bean.
         */
        private ArrayList<String> images;
        /**
         * price, preferential_price, total_freight and store_count are Strings, so comparing them
         * with max_quantity, an int, needs parsing first.
         */
        private String price;
        private String preferential_price;
        private String total_freight;
        private String store_count;
        private int max_quantity;
        private int shipping_mode;
        private int purchase_type;
        /**
         * status and statuss are distinct fields with distinct getters; reading one says nothing
         * about the other.
         */
        private int status;
        private int statuss;
        private int refresh_status;
        private int product_user_status;
        private String companyname;
        private String product_companyname;
        private String relname;
        private String head_portrait;
        private String phone;
        /**
         * Region ids are ints and names are Strings, both held with no link between them.
         */
        private int province_id;
        private int city_id;
        private int area_id;
        private String province;
        private String city;
        private String area;
        private String intruduce;
        private String reason;
        private long update_time;
        /**
         * collection is a primitive boolean read through isCollection, so an unset value is false.
         */
        private boolean collection;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getF_cate_id() {
            return f_cate_id;
        }

        public int getT_cate_id() {
            return t_cate_id;
        }

        public int getS_cate_id() {
            return s_cate_id;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public String getStore_count() {
            return store_count;
        }

        public int getMax_quantity() {
            return max_quantity;
        }

        public int getShipping_mode() {
            return shipping_mode;
        }

        public int getPurchase_type() {
            return purchase_type;
        }

        public int getStatus() {
            return status;
        }

        public int getStatuss() {
            return statuss;
        }

        public int getRefresh_status() {
            return refresh_status;
        }

        public int getProduct_user_status() {
            return product_user_status;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getProduct_companyname() {
            return product_companyname;
        }

        public String getRelname() {
            return relname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getIntruduce() {
            return intruduce;
        }

        public String getReason() {
            return reason;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public boolean isCollection() {
            return collection;
        }
    }

    public static class ProductPriceHistoryBean {

        private String explain;
        /**
         * price is a String, as in ProductInfoBean, so ordering history rows by price needs
         * parsing.
         */
        private String price;

        public String getExplain() {
            return explain;
        }

        public String getPrice() {
            return price;
        }
    }
}
