/*
 * Holds a list of ThreeCityBean entries nested in AllCityBean.DataBean, stored as product_freight;
 * the getter returns that list by reference or null.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class TradeSendRangeBean implements Serializable {
    private List<AllCityBean.DataBean.ThreeCityBean> product_freight;

    public List<AllCityBean.DataBean.ThreeCityBean> getProduct_freight() {
        return product_freight;
    }

    public void setProduct_freight(List<AllCityBean.DataBean.ThreeCityBean> product_freight) {
        this.product_freight = product_freight;
    }
}
