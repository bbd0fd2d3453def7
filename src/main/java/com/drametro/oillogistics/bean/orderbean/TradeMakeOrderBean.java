/*
 * Carries only product_order_sn, stored and returned unchanged, and null until set.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

public class TradeMakeOrderBean implements Serializable {

    private String product_order_sn;

    public String getProduct_order_sn() {
        return product_order_sn;
    }

    public void setProduct_order_sn(String product_order_sn) {
        this.product_order_sn = product_order_sn;
    }

}
