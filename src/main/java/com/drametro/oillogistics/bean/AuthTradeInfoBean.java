/*
 * Holds one trader authentication record as plain fields: an int ID and status, enterprise and
 * licence text, an enterprise code and name, and a reason, each read and written unchanged through
 * its getter and setter.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class AuthTradeInfoBean implements Serializable {

    /**
     * Both ints default to 0, so an unset traders_status reads the same as a status set to 0.
     */
    private int user_traders_id;
    private int traders_status;
    private String traders_enterprise;
    /**
     * traders_enterprise and traders_license are separate Strings from the enterprise name and
     * code, and none of them has a format check.
     */
    private String traders_license;
    private String traders_enterprise_code;
    private String traders_enterprise_name;
    /**
     * traders_reason is independent of traders_status, so changing the status leaves an earlier
     * reason in place.
     */
    private String traders_reason;

    public int getUser_traders_id() {
        return user_traders_id;
    }

    public void setUser_traders_id(int user_traders_id) {
        this.user_traders_id = user_traders_id;
    }

    public int getTraders_status() {
        return traders_status;
    }

    public void setTraders_status(int traders_status) {
        this.traders_status = traders_status;
    }

    public String getTraders_enterprise() {
        return traders_enterprise;
    }

    public void setTraders_enterprise(String traders_enterprise) {
        this.traders_enterprise = traders_enterprise;
    }

    public String getTraders_license() {
        return traders_license;
    }

    public void setTraders_license(String traders_license) {
        this.traders_license = traders_license;
    }

    public String getTraders_enterprise_code() {
        return traders_enterprise_code;
    }

    public void setTraders_enterprise_code(String traders_enterprise_code) {
        this.traders_enterprise_code = traders_enterprise_code;
    }

    public String getTraders_enterprise_name() {
        return traders_enterprise_name;
    }

    public void setTraders_enterprise_name(String traders_enterprise_name) {
        this.traders_enterprise_name = traders_enterprise_name;
    }

    public String getTraders_reason() {
        return traders_reason;
    }

    public void setTraders_reason(String traders_reason) {
        this.traders_reason = traders_reason;
    }
}
