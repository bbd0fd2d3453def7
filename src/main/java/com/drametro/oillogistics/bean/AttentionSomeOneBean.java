/*
 * Holds one follow relation between user_id and follow_user_id, with profile text and several int
 * role flags, all behind plain getters and setters. The follow state lives in status, which
 * setFollow writes and isFollow reads back only as a boolean.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class AttentionSomeOneBean implements Serializable {

    private int user_id;
    private int follow_user_id;
    /**
     * status has no getter of its own. setFollow is its only writer and isFollow its only reader.
     */
    private int status;
    private String head_portrait;
    private String relname;
    private String companyname;
    /**
     * The is_ flags are ints, 0 by default, returned unchanged, and nothing here turns them into
     * booleans.
     */
    private int is_traders;
    private int is_carriers;
    private int is_company;
    private int is_licensor;
    private int is_senior_carrier;

    public void setFollow(int status) {
        this.status = status;
    }

    /**
     * Maps status to a boolean: 0 and 2 give true, 1 gives false, and any other value such as 3 or
     * -1 also gives false. For example, after setFollow(2) this returns true, and after
     * setFollow(1) it returns false.
     */
    public boolean isFollow() {
        if (status == 0) {
            return true;
        } else if (status == 1) {
            return false;
        } else if (status == 2) {
            return true;
        }
        return false;
    }

    public int getIs_licensor() {
        return is_licensor;
    }

    public void setIs_licensor(int is_licensor) {
        this.is_licensor = is_licensor;
    }

    public int getFollow_user_id() {
        return follow_user_id;
    }

    public void setFollow_user_id(int follow_user_id) {
        this.follow_user_id = follow_user_id;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getRelname() {
        return relname;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public int getIs_traders() {
        return is_traders;
    }

    public void setIs_traders(int is_traders) {
        this.is_traders = is_traders;
    }

    public int getIs_carriers() {
        return is_carriers;
    }

    public void setIs_carriers(int is_carriers) {
        this.is_carriers = is_carriers;
    }

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public int getIs_senior_carrier() {
        return is_senior_carrier;
    }

    public void setIs_senior_carrier(int is_senior_carrier) {
        this.is_senior_carrier = is_senior_carrier;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
