/*
 * Holds one carrier authentication record: an int ID and status plus enterprise, licence, name,
 * code, reason and mobile text, each with a plain getter and setter that store and return the
 * value unchanged.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class AuthCarrierInfoBean implements Serializable {

    /**
     * user_carrier_id is an int, so 0 reads the same whether no ID was set or the ID is 0.
     */
    private int user_carrier_id;
    private String carrier_enterprise;
    /**
     * carrier_license and carrier_enterprise are separate Strings from carrier_enterprise_name and
     * carrier_enterprise_code, and none of them is checked for format.
     */
    private String carrier_license;
    private String carrier_enterprise_name;
    private String carrier_enterprise_code;
    /**
     * carrier_reason is free text independent of carrier_status, and setting one never changes the
     * other.
     */
    private String carrier_reason;
    private String carrier_mobile;
    /**
     * carrier_status defaults to 0 and accepts any int, and its values have no meaning inside this
     * class.
     */
    private int carrier_status;

    public int getUser_carrier_id() {
        return user_carrier_id;
    }

    public void setUser_carrier_id(int user_carrier_id) {
        this.user_carrier_id = user_carrier_id;
    }

    public String getCarrier_enterprise() {
        return carrier_enterprise;
    }

    public void setCarrier_enterprise(String carrier_enterprise) {
        this.carrier_enterprise = carrier_enterprise;
    }

    public String getCarrier_license() {
        return carrier_license;
    }

    public void setCarrier_license(String carrier_license) {
        this.carrier_license = carrier_license;
    }

    public String getCarrier_enterprise_name() {
        return carrier_enterprise_name;
    }

    public void setCarrier_enterprise_name(String carrier_enterprise_name) {
        this.carrier_enterprise_name = carrier_enterprise_name;
    }

    public String getCarrier_enterprise_code() {
        return carrier_enterprise_code;
    }

    public void setCarrier_enterprise_code(String carrier_enterprise_code) {
        this.carrier_enterprise_code = carrier_enterprise_code;
    }

    public String getCarrier_reason() {
        return carrier_reason;
    }

    public void setCarrier_reason(String carrier_reason) {
        this.carrier_reason = carrier_reason;
    }

    public String getCarrier_mobile() {
        return carrier_mobile;
    }

    public void setCarrier_mobile(String carrier_mobile) {
        this.carrier_mobile = carrier_mobile;
    }

    public int getCarrier_status() {
        return carrier_status;
    }

    public void setCarrier_status(int carrier_status) {
        this.carrier_status = carrier_status;
    }
}
