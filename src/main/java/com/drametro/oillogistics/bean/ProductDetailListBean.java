/*
 * Holds one page of TradeListBean entries plus paging counters; only data has accessors, so total,
 * page, page_size and all_page have no getter or setter here.
 */
package com.drametro.oillogistics.bean;

import com.drametro.oillogistics.bean.main.TradeListBean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailListBean implements Serializable {

    /**
     * total : 60
     * page : 1
     * page_size : 20
     * all_page : 3
     * data : []
     */

    private int total;
    private int page;
    private int page_size;
    private int all_page;
    /**
     * Returned by reference, and null until setData is called.
     */
    private List<TradeListBean> data;

    public List<TradeListBean> getData() {
        return data;
    }

    public void setData(List<TradeListBean> data) {
        this.data = data;
    }
}
