/*
 * Holds the details of a freight order as plain data: an OrderInfoBean with route, tonnages, fees
 * and statuses, and a list of VehicleListBean entries. The nested VehicleListBean is also the
 * vehicle type of PartnerTradeOrderDetailBean, so its fields and identity rule serve both order
 * kinds. Apart from equals and hashCode on VehicleListBean, every method only returns or replaces
 * a field; no value is parsed, validated or computed from another. All classes implement
 * Serializable, so the whole graph can pass through Java serialization.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SelfGoodsSourceOrderDetailBean implements Serializable {

    /**
     * Null until set. Nothing here creates default instances of order_info or vehicle_list, so
     * readers must check for null.
     */
    private OrderInfoBean order_info;
    /**
     * The list is stored and returned by reference. If callers put entries in a HashSet or use
     * contains or remove, matching follows VehicleListBean.equals, which looks only at
     * user_vehicle_id.
     */
    private List<VehicleListBean> vehicle_list;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public List<VehicleListBean> getVehicle_list() {
        return vehicle_list;
    }

    public void setVehicle_list(List<VehicleListBean> vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    /**
     * Many fields here (the freight times, confirm_status, place_order_mode, tonnages, tax and fee
     * figures, freight) have only getters. They can be filled only at field level, for example by
     * Java deserialization, and otherwise stay null or 0.
     */
    public static class OrderInfoBean implements Serializable {

        /**
         * The three freight time fields and created_time are int, so each holds 32-bit signed
         * values; this class fixes no unit for them.
         */
        private int freight_unload_time;
        private int freight_time;
        private int freight_end_time;
        private int confirm_status;
        private int place_order_mode;
        /**
         * original_tonnage, acceptance_tonnage and settlement_tonnage are independent Strings. No
         * method relates them, so any comparison among them must be done by callers after parsing.
         */
        private String original_tonnage;
        private String acceptance_tonnage;
        private String freight_sn;
        private int freight_order_id;
        private String start_point;
        private String end_point;
        private String freight_goodsname;
        private String freight_number;
        private String freight_price;
        private String note;
        /**
         * order_amount, total_amount, real_amount, paid_amount, surplus_amount and loss_amount are
         * separate Strings set from outside. None is derived from the others, so they can disagree
         * if assigned inconsistently.
         */
        private String order_amount;
        private int freight_order_status;
        private String freight_order_sn;
        private String start_address;
        private String end_address;
        private String payment_method_explain;
        private String post_fee;
        private String loss_amount;
        private String total_amount;
        private int created_time;
        private String real_amount;
        private String settlement_tonnage;
        /**
         * Coordinates are Strings. A caller needing numbers must parse them, and
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String start_lng;
        private String start_lat;
        private String end_lng;
        private String end_lat;
        /**
         * service_charge has a getter and a setter, while service_fee and service_rate have
         * getters only. The three are distinct fields, and nothing links them.
         */
        private String service_charge;

        private String tax_point;
        private String freight_unit_price;

        /**
         * s_cate_id has only a getter and reads 0 when never filled.
         */
        private int s_cate_id;

        public String getService_fee() {
            return service_fee;
        }

        private String service_fee;

        public int getS_cate_id() {
            return s_cate_id;
        }

        public String getTax_point() {
            return tax_point;
        }

        private int user_id;


        private String surplus_amount;

        public String getSurplus_amount() {
            return surplus_amount;
        }

        private String paid_amount;

        /**
         * The after-tax values sit beside freight_price and post_fee. No tax calculation happens
         * in this class, so each value, tax_point included, is stored as given.
         */
        private String freight_price_after_tax;
        private String service_rate;
        private String post_fee_after_tax;

        public String getFreight_unit_price() {
            return freight_unit_price;
        }

        public void setFreight_unit_price(String freight_unit_price) {
            this.freight_unit_price = freight_unit_price;
        }

        public void setPayment_mode_text(String payment_mode_text) {
            this.payment_mode_text = payment_mode_text;
        }

        /**
         * Freight is a nested holder whose only content is phone. Since there is no setter, the
         * reference is null unless filled at field level.
         */
        private Freight freight;
        private String payment_mode_text;

        public Freight getFreight() {
            return freight;
        }

        public String getPayment_mode_text() {
            return payment_mode_text;
        }

        public int getPlace_order_mode() {
            return place_order_mode;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getPaid_amount() {
            return paid_amount;
        }

        public String getStart_lng() {
            return start_lng;
        }

        public void setStart_lng(String start_lng) {
            this.start_lng = start_lng;
        }

        public String getStart_lat() {
            return start_lat;
        }

        public void setStart_lat(String start_lat) {
            this.start_lat = start_lat;
        }

        public String getEnd_lat() {
            return end_lat;
        }

        public void setEnd_lat(String end_lat) {
            this.end_lat = end_lat;
        }

        public String getEnd_lng() {
            return end_lng;
        }

        public void setEnd_lng(String end_lng) {
            this.end_lng = end_lng;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getFreight_price_after_tax() {
            return freight_price_after_tax;
        }

        public String getService_rate() {
            return service_rate;
        }

        public String getPost_fee_after_tax() {
            return post_fee_after_tax;
        }

        public String getSettlement_tonnage() {
            return settlement_tonnage;
        }

        public int getFreight_time() {
            return freight_time;
        }

        public int getFreight_end_time() {
            return freight_end_time;
        }

        public int getFreight_unload_time() {
            return freight_unload_time;
        }

        public int getConfirm_status() {
            return confirm_status;
        }

        public String getOriginal_tonnage() {
            return original_tonnage;
        }

        public String getAcceptance_tonnage() {
            return acceptance_tonnage;
        }

        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public String getEnd_point() {
            return end_point;
        }

        public void setEnd_point(String end_point) {
            this.end_point = end_point;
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

        public int getFreight_order_id() {
            return freight_order_id;
        }

        public void setFreight_order_id(int freight_order_id) {
            this.freight_order_id = freight_order_id;
        }

        public String getFreight_order_sn() {
            return freight_order_sn;
        }

        public void setFreight_order_sn(String freight_order_sn) {
            this.freight_order_sn = freight_order_sn;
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

        public String getFreight_sn() {
            return freight_sn;
        }

        public void setFreight_sn(String freight_sn) {
            this.freight_sn = freight_sn;
        }

        public String getLoss_amount() {
            return loss_amount;
        }

        public void setLoss_amount(String loss_amount) {
            this.loss_amount = loss_amount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getPayment_method_explain() {
            return payment_method_explain;
        }

        public void setPayment_method_explain(String payment_method_explain) {
            this.payment_method_explain = payment_method_explain;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public void setPost_fee(String post_fee) {
            this.post_fee = post_fee;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }

        public String getStart_point() {
            return start_point;
        }

        public void setStart_point(String start_point) {
            this.start_point = start_point;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * Must implement Serializable because it is a non-transient field of OrderInfoBean;
         * otherwise serializing an order with a Freight present would throw
         * NotSerializableException.
         */
        public static class Freight implements Serializable{
            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }

    /**
     * Implements Serializable for the same reason, since its instances sit in vehicle_list of both
     * detail beans. Picture and image fields are single Strings, and the audit fields are int
     * codes that default to 0.
     */
    public static class VehicleListBean implements Serializable{
        private String factory_pictures;
        private int acceptance_audit;
        private String driver_mobile;
        private String driver_name;
        private String license_plate_number;
        private String vehicle_load;
        private String vehicle_type;
        private int freight_order_vehicle_id;
        private String acceptance_pictures;
        /**
         * user_vehicle_id is the sole basis of equality and has no setter, so once a bean is in a
         * HashSet or HashMap, its hash cannot change through this class's methods.
         */
        private int user_vehicle_id;
        private int factory_audit;

        private String unload_image;
        private String loading_image;

        private int loading_image_audit;

        /**
         * image_verify_url has both accessors, unlike loading_image and unload_image, which can
         * only be read.
         */
        public String getImage_verify_url() {
            return image_verify_url;
        }

        public void setImage_verify_url(String image_verify_url) {
            this.image_verify_url = image_verify_url;
        }

        private String image_verify_url;

        public String getLoading_image() {
            return loading_image;
        }

        public int getLoading_image_audit() {
            return loading_image_audit;
        }

        public String getUnload_image() {
            return unload_image;
        }

        /**
         * unload_image_audit and loading_image_audit have getters only, so they read 0 unless
         * filled at field level.
         */
        public int getUnload_image_audit() {
            return unload_image_audit;
        }

        private int unload_image_audit;

        /**
         * Per-vehicle tonnages are read-only here, like the tonnages on OrderInfoBean, and are
         * stored as Strings without parsing.
         */
        public String getOriginal_tonnage() {
            return original_tonnage;
        }

        public String getAcceptance_tonnage() {
            return acceptance_tonnage;
        }

        private String original_tonnage;
        private String acceptance_tonnage;

        /**
         * Two beans are equal when their user_vehicle_id matches, whatever their drivers, plates
         * or images. For example, two entries with id 5 but different driver_name compare equal,
         * and a HashSet keeps only one. Beans never filled all have id 0 and so all equal each
         * other. The instanceof test lets subclasses compare equal to this class too.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VehicleListBean)) return false;
            VehicleListBean that = (VehicleListBean) o;
            return getUser_vehicle_id() == that.getUser_vehicle_id();
        }

        /**
         * Stays consistent with equals by hashing the same single field. Objects.hash wraps the
         * boxed int in a one-element array, giving 31 + id, so id 5 hashes to 36.
         */
        @Override
        public int hashCode() {
            return Objects.hash(getUser_vehicle_id());
        }

        public int getUser_vehicle_id() {
            return user_vehicle_id;
        }

        public String getAcceptance_pictures() {
            return acceptance_pictures;
        }

        public void setAcceptance_pictures(String acceptance_pictures) {
            this.acceptance_pictures = acceptance_pictures;
        }

        public String getFactory_pictures() {
            return factory_pictures;
        }

        public void setFactory_pictures(String factory_pictures) {
            this.factory_pictures = factory_pictures;
        }

        public int getAcceptance_audit() {
            return acceptance_audit;
        }

        public void setAcceptance_audit(int acceptance_audit) {
            this.acceptance_audit = acceptance_audit;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public int getFactory_audit() {
            return factory_audit;
        }

        public void setFactory_audit(int factory_audit) {
            this.factory_audit = factory_audit;
        }

        public int getFreight_order_vehicle_id() {
            return freight_order_vehicle_id;
        }

        public void setFreight_order_vehicle_id(int freight_order_vehicle_id) {
            this.freight_order_vehicle_id = freight_order_vehicle_id;
        }


        public String getLicense_plate_number() {
            return license_plate_number;
        }

        public void setLicense_plate_number(String license_plate_number) {
            this.license_plate_number = license_plate_number;
        }

        public String getVehicle_load() {
            return vehicle_load;
        }

        public void setVehicle_load(String vehicle_load) {
            this.vehicle_load = vehicle_load;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }


    }
}
