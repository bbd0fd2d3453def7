/*
 * Carries one driver's record: identity and contact fields, licence and card numbers, timestamps,
 * status codes, the linked vehicle's plate, type and load, a reason text and an attached
 * OilCardUserBean. Getters and setters pass values through unchanged, so string fields may come
 * back null. No equals or hashCode is declared, so instances compare by identity.
 */
package com.drametro.oillogistics.bean.cardriverbean;

import com.drametro.oillogistics.bean.gasstationbean.OilCardUserBean;

import java.io.Serializable;

public class MyDriverDetailsBean implements Serializable {
    private int id;
    /**
     * id, user_id and user_driver_id are three separate ints; none is derived from another.
     */
    private int user_id;
    private int user_driver_id;
    private String driver_name;
    private String driver_mobile;
    private String driving_license;  //行驶证号
    private String driver_card;
    /**
     * Held as int like the other timestamp, so values beyond Integer.MAX_VALUE do not fit.
     */
    private int create_time;
    private int update_time;
    private int driver_status;
    private String license_plate_number;  //车牌号
    private String vehicle_type;   //车型
    private String vehicle_load;
    private int status;
    /**
     * status and carrier_state have getters but no setters here, so this class's methods only read
     * them.
     */
    private int carrier_state;

    private String reason;
    /**
     * Because this class is Serializable, a non-null value here serializes only if OilCardUserBean
     * is serializable too.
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


    public int getCarrier_state() {
        return carrier_state;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_driver_id() {
        return user_driver_id;
    }

    public void setUser_driver_id(int user_driver_id) {
        this.user_driver_id = user_driver_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }


    public String getDriver_card() {
        return driver_card;
    }

    public void setDriver_card(String driver_card) {
        this.driver_card = driver_card;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getDriver_status() {
        // Driver status code returned as stored; the setter below checks no range.
        return driver_status;
    }

    public void setDriver_status(int driver_status) {
        this.driver_status = driver_status;
    }

    /**
     * Returns the plate unchanged, so a missing plate reads as null rather than an empty string.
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


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
