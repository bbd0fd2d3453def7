/*
 * Wraps a list of AddRouteBean entries, returned by reference and null until setList is called.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class RouteBean implements Serializable {
    private List<AddRouteBean> list;

    public List<AddRouteBean> getList() {
        return list;
    }

    public void setList(List<AddRouteBean> list) {
        this.list = list;
    }
}
