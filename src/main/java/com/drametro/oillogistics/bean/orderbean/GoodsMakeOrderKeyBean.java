/*
 * Serializable holder of one key string, with a getter but no setter.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

public class GoodsMakeOrderKeyBean implements Serializable {
    private String key;

    public String getKey() {
        return key;
    }
}
