/*
 * Groups a phone string with a list of routes; toString prints each route through
 * RgularRouteBean.toString, and a null list prints as null.
 */
package com.drametro.oillogistics.bean.cardriverbean;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteCacheBean implements Serializable {
    public String phone;
    public ArrayList<RgularRouteBean> regular_route;

    @Override
    public String toString() {
        return "RouteCacheBean{" +
                "phone='" + phone + '\'' +
                ", regular_route=" + regular_route +
                '}';
    }
}
