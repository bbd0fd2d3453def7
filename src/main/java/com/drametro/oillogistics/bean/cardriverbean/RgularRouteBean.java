/*
 * Holds one route as province, city and area ids for its start and end, plus two address strings
 * and a visible flag, all public fields with no checks.
 */
package com.drametro.oillogistics.bean.cardriverbean;

import java.io.Serializable;

public class RgularRouteBean implements Serializable {
    public int start_province_id;
    public int start_city_id;
    public int start_area_id;
    public int end_province_id;
    public int end_city_id;
    public int end_area_id;
    public String start_address;
    public String end_address;
    /**
     * Left out of toString, so logged routes do not show it.
     */
    public boolean visible;

    @Override
    public String toString() {
        return "RgularRouteBean{" +
                "start_province_id=" + start_province_id +
                ", start_city_id=" + start_city_id +
                ", start_area_id=" + start_area_id +
                ", end_province_id=" + end_province_id +
                ", end_city_id=" + end_city_id +
                ", end_area_id=" + end_area_id +
                ", start_address='" + start_address + '\'' +
                ", end_address='" + end_address + '\'' +
                '}';
    }
}
