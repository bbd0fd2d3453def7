/*
 * Wraps a list of ReceiveAddressListBean entries; the getter hands back the stored list itself,
 * null until set.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class ReceiveAddressBean implements Serializable {
    private List<ReceiveAddressListBean> list;

    public List<ReceiveAddressListBean> getList() {
        return list;
    }

    public void setList(List<ReceiveAddressListBean> list) {
        this.list = list;
    }
}
