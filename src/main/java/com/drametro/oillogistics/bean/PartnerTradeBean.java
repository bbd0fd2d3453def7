/*
 * Wraps a list of TradeListBean entries; getList returns the stored list itself, or null if none
 * was set.
 */
package com.drametro.oillogistics.bean;

import com.drametro.oillogistics.bean.main.TradeListBean;

import java.io.Serializable;
import java.util.List;

public class PartnerTradeBean implements Serializable {
    private List<TradeListBean> list;

    public List<TradeListBean> getList() {
        return list;
    }

    public void setList(List<TradeListBean> list) {
        this.list = list;
    }

}
