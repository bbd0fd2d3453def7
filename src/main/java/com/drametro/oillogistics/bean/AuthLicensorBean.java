/*
 * Holds one licensor authentication record: an int ID, a mobile number, an int status and a
 * reason, each with a setter and getter that pass the value through unchanged.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class AuthLicensorBean implements Serializable {

    private int user_licensor_id;
    private String licensor_mobile;
    /**
     * licensor_status is 0 until set and accepts any int. licensor_reason is held separately and
     * is not cleared when the status changes.
     */
    private int licensor_status;
    private String licensor_reason;

    public int getUser_licensor_id() {
        return user_licensor_id;
    }

    public void setUser_licensor_id(int user_licensor_id) {
        this.user_licensor_id = user_licensor_id;
    }

    public String getLicensor_mobile() {
        return licensor_mobile;
    }

    public void setLicensor_mobile(String licensor_mobile) {
        this.licensor_mobile = licensor_mobile;
    }

    public int getLicensor_status() {
        return licensor_status;
    }

    public void setLicensor_status(int licensor_status) {
        this.licensor_status = licensor_status;
    }

    public String getLicensor_reason() {
        return licensor_reason;
    }

    public void setLicensor_reason(String licensor_reason) {
        this.licensor_reason = licensor_reason;
    }
}
