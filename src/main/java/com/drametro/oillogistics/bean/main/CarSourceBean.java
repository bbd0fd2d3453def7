/*
 * Serializable wrapper around a list of CarSourceListBean entries; getList returns whatever
 * setList stored, and null before any call.
 */
package com.drametro.oillogistics.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:车源
 */
@SuppressWarnings("all")
public class CarSourceBean implements Serializable {
    private List<CarSourceListBean> list;

    public List<CarSourceListBean> getList() {
        return list;
    }

    public void setList(List<CarSourceListBean> list) {
        this.list = list;
    }
}
