/*
 * Serializable wrapper around a list of CarSourceListBean entries, read and replaced whole through
 * getList and setList; the list is null until set.
 */
package com.drametro.oillogistics.bean;

import com.drametro.oillogistics.bean.main.CarSourceListBean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionBean implements Serializable {
    private List<CarSourceListBean> list;

    public List<CarSourceListBean> getList() {
        return list;
    }

    public void setList(List<CarSourceListBean> list) {
        this.list = list;
    }

}
