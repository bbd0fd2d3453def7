/*
 * Holds one freight info label and its value as a read-only pair of strings.
 */
package com.drametro.oillogistics.bean.orderbean;

public class FreightInfoBean {

    private String freight_info;
    private String value;

    public String getFreight_info() {
        return freight_info;
    }

    public String getValue() {
        return value;
    }
}
