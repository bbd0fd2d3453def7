/*
 * Carries the full record for one vehicle: its plate, type and load, licence and paper fields,
 * timestamps, status codes, the assigned driver's details, a reason text and an attached
 * OilCardUserBean. Every field is private and reached through plain getters and setters that
 * return values as stored, so strings may be null, unlike the empty-string getters in
 * MyCarBean.ListBean. No equals, hashCode or toString is declared, so two instances are equal only
 * when they are the same object.
 */
package com.drametro.oillogistics.bean.cardriverbean;

import com.drametro.oillogistics.bean.gasstationbean.OilCardUserBean;

import java.io.Serializable;

public class MyCarDetailsBean implements Serializable {
    private int id;
    /**
     * Separate from user_driver_id; the two ids are set and read independently.
     */
    private int uid;
    private int status;
    private String license_plate_number;
    private String vehicle_type;
    private String vehicle_load;
    private String vehicle_license;
    private String operate_license_head;
    private String supercargopic;
    /**
     * Timestamps are held as int, so any value above Integer.MAX_VALUE cannot be stored here
     * without overflow.
     */
    private int create_time;
    private String vehicle_license_tail;
    private String operate_license_tail;
    private int update_time;
    private int carrier_state;
    private int s_cate_id;
    private int user_driver_id;
    private String driver_name;
    private String driver_mobile;
    private String driving_license;
    private String driver_card;
    private int driver_status;
    /**
     * Free text returned unchanged by getReason, null included.
     */
    private String reason;
    /**
     * This class is Serializable, so serializing it with a non-null value here also needs the
     * nested OilCardUserBean to be serializable, or a NotSerializableException follows.
     */
    private OilCardUserBean oil_card_user;

    public OilCardUserBean getOil_card_user() {
        return oil_card_user;
    }

    public void setOil_card_user(OilCardUserBean oil_card_user) {
        this.oil_card_user = oil_card_user;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Only a getter is declared for driver_status, so the methods of this class give no way to
     * change it.
     */
    public int getDriver_status() {
        return driver_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the plate as stored, possibly null or empty, with no substitution.
     */
    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public void setLicense_plate_number(String license_plate_number) {
        this.license_plate_number = license_plate_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_load() {
        return vehicle_load;
    }

    public void setVehicle_load(String vehicle_load) {
        this.vehicle_load = vehicle_load;
    }

    public String getVehicle_license() {
        return vehicle_license;
    }

    public void setVehicle_license(String vehicle_license) {
        this.vehicle_license = vehicle_license;
    }

    public String getOperate_license_head() {
        return operate_license_head;
    }

    public void setOperate_license_head(String operate_license_head) {
        this.operate_license_head = operate_license_head;
    }

    public String getSupercargopic() {
        return supercargopic;
    }

    public void setSupercargopic(String supercargopic) {
        this.supercargopic = supercargopic;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getVehicle_license_tail() {
        return vehicle_license_tail;
    }

    public void setVehicle_license_tail(String vehicle_license_tail) {
        this.vehicle_license_tail = vehicle_license_tail;
    }

    public String getOperate_license_tail() {
        return operate_license_tail;
    }

    public void setOperate_license_tail(String operate_license_tail) {
        this.operate_license_tail = operate_license_tail;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getCarrier_state() {
        return carrier_state;
    }

    public void setCarrier_state(int carrier_state) {
        this.carrier_state = carrier_state;
    }

    public int getS_cate_id() {
        return s_cate_id;
    }

    public void setS_cate_id(int s_cate_id) {
        this.s_cate_id = s_cate_id;
    }

    /**
     * Driver id kept beside the driver's own name, mobile, licence and card fields, so this record
     * carries the driver's details without a separate driver object.
     */
    public int getUser_driver_id() {
        return user_driver_id;
    }

    public void setUser_driver_id(int user_driver_id) {
        this.user_driver_id = user_driver_id;
    }


    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getDriver_card() {
        return driver_card;
    }

    public void setDriver_card(String driver_card) {
        this.driver_card = driver_card;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }


}
