/*
 * Holds a list of rows whose ListBean carries goods details plus two parallel address groups. The
 * outer class exposes the list through a getter alone. ListBean has a setter for every field
 * except is_invoicing, so rows can be built or edited field by field. ListBean implements
 * Serializable and its fields are Strings and primitives, so a row can be serialized on its own;
 * BatchResult itself does not implement Serializable.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class BatchResult {

    private List<ListBean> list;

    /**
     * Returns the stored list object, so changes made through it show in this bean; null when
     * unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String goodsname;
        /**
         * time is a primitive long, so an unset row reads 0 rather than null.
         */
        private long time;
        /**
         * number and price are Strings, so arithmetic on them needs parsing first and must handle
         * text that is not a number.
         */
        private String number;
        private String price;
        private String comment;
        /**
         * method is an int with no constraint here; setMethod accepts any int value.
         */
        private int method;
        private String phone;
        /**
         * The s-prefixed fields form one group: three names (province, city, area) and three
         * matching _id values, all Strings. Nothing links a name to its id, so setting one leaves
         * the other unchanged.
         */
        private String sprovince;
        private String scity;
        private String sarea;
        private String sprov_id;
        private String scity_id;
        private String sarea_id;
        /**
         * The e-prefixed fields mirror the s-prefixed group field for field, with the same lack of
         * checks between names and ids.
         */
        private String eprovince;
        private String ecity;
        private String earea;
        private String eprov_id;
        private String ecity_id;
        private String earea_id;
        /**
         * freight_type is a String while method is an int; keep those types when mapping values in
         * or out.
         */
        private String freight_type;
        /**
         * is_invoicing has a getter but no setter, so a row built in code keeps 0 here.
         */
        private int is_invoicing;

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSprovince() {
            return sprovince;
        }

        public void setSprovince(String sprovince) {
            this.sprovince = sprovince;
        }

        public String getScity() {
            return scity;
        }

        public void setScity(String scity) {
            this.scity = scity;
        }

        public String getSarea() {
            return sarea;
        }

        public void setSarea(String sarea) {
            this.sarea = sarea;
        }

        public String getSprov_id() {
            return sprov_id;
        }

        public void setSprov_id(String sprov_id) {
            this.sprov_id = sprov_id;
        }

        public String getScity_id() {
            return scity_id;
        }

        public void setScity_id(String scity_id) {
            this.scity_id = scity_id;
        }

        public String getSarea_id() {
            return sarea_id;
        }

        public void setSarea_id(String sarea_id) {
            this.sarea_id = sarea_id;
        }

        public String getEprovince() {
            return eprovince;
        }

        public void setEprovince(String eprovince) {
            this.eprovince = eprovince;
        }

        public String getEcity() {
            return ecity;
        }

        public void setEcity(String ecity) {
            this.ecity = ecity;
        }

        public String getEarea() {
            return earea;
        }

        public void setEarea(String earea) {
            this.earea = earea;
        }

        public String getEprov_id() {
            return eprov_id;
        }

        public void setEprov_id(String eprov_id) {
            this.eprov_id = eprov_id;
        }

        public String getEcity_id() {
            return ecity_id;
        }

        public void setEcity_id(String ecity_id) {
            this.ecity_id = ecity_id;
        }

        public String getEarea_id() {
            return earea_id;
        }

        public void setEarea_id(String earea_id) {
            this.earea_id = earea_id;
        }

        public String getFreight_type() {
            return freight_type;
        }

        public void setFreight_type(String freight_type) {
            this.freight_type = freight_type;
        }

        public int getIs_invoicing() {
            return is_invoicing;
        }
    }
}
