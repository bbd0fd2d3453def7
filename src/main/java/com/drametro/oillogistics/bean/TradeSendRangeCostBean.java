/*
 * Holds one freight fee amount kept as text, so callers convert it before arithmetic and treat
 * null as unset.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class TradeSendRangeCostBean implements Serializable {

    /**
     * freight_fee_money : 40
     */

    private String freight_fee_money;

    public String getFreight_fee_money() {
        return freight_fee_money;
    }

    public void setFreight_fee_money(String freight_fee_money) {
        this.freight_fee_money = freight_fee_money;
    }
}
