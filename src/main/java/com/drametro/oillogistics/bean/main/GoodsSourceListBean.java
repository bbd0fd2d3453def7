/*
 * Holds one freight listing: goods name and type, quantities, price and tax figures, payment and
 * ordering modes, several status codes and flags, the publisher's contact details, time stamps,
 * and a start and end place, each given as region ids, region names, an address, a point and
 * coordinates. Almost every field has only a getter; refresh_status and selected are the only
 * values with setters, so they are the ones a list can change after the object is filled.
 */
package com.drametro.oillogistics.bean.main;

/**
 * A goods source (freight listing). time and update_time are second stamps.
 */
public class GoodsSourceListBean {

    private int id;
    private int uid;
    private String freight_sn;
    private String goodsname;
    private String freight_type;
    private String freight_type_text;
    private int s_cate_id;
    /**
     * Quantities are kept as text rather than numbers, so number, total_number, sold_number and
     * surplus_number must be parsed before any arithmetic; nothing in the class relates them, for
     * example surplus is not computed from total minus sold.
     */
    private String number;
    private String total_number;
    private String sold_number;
    private String surplus_number;
    /**
     * Density and the money fields below are strings too; parsing is left to callers, and a value
     * that is empty or not numeric would fail only there.
     */
    private String density;
    private String price;
    private String price_after_tax;
    private String tax_point;
    private String unload_unit_price;
    /**
     * Method is kept twice, as the int code and as method_text for display; the class does not
     * derive one from the other.
     */
    private int method;
    private String method_text;
    private String payment_method_explain;
    private int payment_mode;
    private int place_order_mode;
    /**
     * Held as its own flag; the class does not compute it from place_order_mode or any status
     * field.
     */
    private boolean can_place_order;
    private int is_invoicing;
    private int product_order_id;
    private int is_hot;
    private int has_urgent;
    private String tips;
    private int identity;
    private int licensor_status;
    private boolean logoff;
    private int audit_status;
    /**
     * statuss, audit_status, goods_status and disabled_mode are independent codes; no method here
     * combines them into one state.
     */
    private int statuss;
    private int goods_status;
    private int disabled_mode;
    /**
     * disabled_flag and update_flag are read-only booleans beside disabled_mode; nothing here ties
     * the flag to the mode.
     */
    private boolean disabled_flag;
    private boolean update_flag;
    /**
     * One of the two mutable fields, changed through setRefresh_status so code holding this object
     * can record a new refresh state in place.
     */
    private int refresh_status;
    private boolean collection;
    private String reason;
    private String comment;
    private String phone;
    private String relname;
    private String companyname;
    private String head_portrait;
    /**
     * Kept as int while end_time and unload_time are long; turning them into milliseconds needs a
     * long multiply such as time * 1000L, because time * 1000 overflows int for any value above
     * 2,147,483, for example 1,600,000,000 * 1000.
     */
    private int time;
    private int update_time;
    private long end_time;
    private long unload_time;
    /**
     * Distance and mileage are text, so any unit or formatting is whatever was put into them.
     */
    private String distance;
    private String mileage;
    /**
     * Start and end places each come in three forms: numeric region ids here, region names and an
     * address below, and a point plus latitude and longitude strings; the class keeps them side by
     * side and never checks that they agree.
     */
    private int sprov_id;
    private int scity_id;
    private int sarea_id;
    private int eprov_id;
    private int ecity_id;
    private int earea_id;
    private String start_province;
    private String start_city;
    private String start_area;
    private String start_address;
    private String start_point;
    private String end_province;
    private String end_city;
    private String end_area;
    private String end_address;
    private String end_point;
    /**
     * Coordinates are strings for both ends; a caller must parse them and handle empty or
     * malformed text itself.
     */
    private String s_latitude;
    private String s_longitude;
    private String e_latitude;
    private String e_longitude;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getFreight_sn() {
        return freight_sn;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getFreight_type() {
        return freight_type;
    }

    public String getFreight_type_text() {
        return freight_type_text;
    }

    public int getS_cate_id() {
        return s_cate_id;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getSold_number() {
        return sold_number;
    }

    public String getSurplus_number() {
        return surplus_number;
    }

    public String getDensity() {
        return density;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_after_tax() {
        return price_after_tax;
    }

    public String getTax_point() {
        return tax_point;
    }

    public String getUnload_unit_price() {
        return unload_unit_price;
    }

    public int getMethod() {
        return method;
    }

    public String getMethod_text() {
        return method_text;
    }

    public String getPayment_method_explain() {
        return payment_method_explain;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public int getPlace_order_mode() {
        return place_order_mode;
    }

    public boolean isCan_place_order() {
        return can_place_order;
    }

    public int getIs_invoicing() {
        return is_invoicing;
    }

    public int getProduct_order_id() {
        return product_order_id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getHas_urgent() {
        return has_urgent;
    }

    public String getTips() {
        return tips;
    }

    public int getIdentity() {
        return identity;
    }

    public int getLicensor_status() {
        return licensor_status;
    }

    public boolean isLogoff() {
        return logoff;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public int getDisabled_mode() {
        return disabled_mode;
    }

    public boolean isDisabled_flag() {
        return disabled_flag;
    }

    public boolean isUpdate_flag() {
        return update_flag;
    }

    public int getRefresh_status() {
        return refresh_status;
    }

    public void setRefresh_status(int refresh_status) {
        this.refresh_status = refresh_status;
    }

    public boolean isCollection() {
        return collection;
    }

    public String getReason() {
        return reason;
    }

    public String getComment() {
        return comment;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelname() {
        return relname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getTime() {
        return time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getUnload_time() {
        return unload_time;
    }

    public String getDistance() {
        return distance;
    }

    public String getMileage() {
        return mileage;
    }

    public int getSprov_id() {
        return sprov_id;
    }

    public int getScity_id() {
        return scity_id;
    }

    public int getSarea_id() {
        return sarea_id;
    }

    public int getEprov_id() {
        return eprov_id;
    }

    public int getEcity_id() {
        return ecity_id;
    }

    public int getEarea_id() {
        return earea_id;
    }

    public String getStart_province() {
        return start_province;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getStart_area() {
        return start_area;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_point() {
        return start_point;
    }

    public String getEnd_province() {
        return end_province;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getEnd_area() {
        return end_area;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_point() {
        return end_point;
    }

    public String getS_latitude() {
        return s_latitude;
    }

    public String getS_longitude() {
        return s_longitude;
    }

    public String getE_latitude() {
        return e_latitude;
    }

    public String getE_longitude() {
        return e_longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
