/*
 * Read-only profile data: identity and contact strings, a location split into province, city, area
 * and toaddress, and five int counters. Every field has a getter and none has a setter.
 */
package com.drametro.oillogistics.bean;

public class PersonHomePageBean {

    private int id;
    /**
     * follow and status are ints, and no range is checked here.
     */
    private int follow;
    private int status;
    private String phone;
    private String face;
    private String relname;
    private String companyname;
    /**
     * add_time is a primitive long, so an unset value reads 0.
     */
    private long add_time;
    private String province;
    private String city;
    private String area;
    private String toaddress;
    /**
     * The five _num counters are independent ints; a missing one reads 0, so a sum such as
     * freight_num 4 plus trip_num 1 gives 5.
     */
    private int freight_num;
    private int tobuy_num;
    private int trip_num;
    private int togoods_num;
    private int service_num;

    public int getId() {
        return id;
    }

    public int getFollow() {
        return follow;
    }

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getFace() {
        return face;
    }

    public String getRelname() {
        return relname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public long getAdd_time() {
        return add_time;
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

    public String getToaddress() {
        return toaddress;
    }

    public int getFreight_num() {
        return freight_num;
    }

    public int getTobuy_num() {
        return tobuy_num;
    }

    public int getTrip_num() {
        return trip_num;
    }

    public int getTogoods_num() {
        return togoods_num;
    }

    public int getService_num() {
        return service_num;
    }
}
