/*
 * Describes one product category choice by purchase product id, category name and category id,
 * plus a selected flag for marking a choice, which starts false.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class ProductTypeListBean implements Serializable {

    /**
     * purchase_product_id : 7043
     * category_name : 汽油
     * product_category_id : 1000000
     */

    private int purchase_product_id;
    private String category_name;
    private int product_category_id;
    /**
     * Public as well as wrapped by isSelected and setSelected, so code may change it either way
     * and both paths see the same value.
     */
    public boolean selected;

    public int getPurchase_product_id() {
        return purchase_product_id;
    }

    public void setPurchase_product_id(int purchase_product_id) {
        this.purchase_product_id = purchase_product_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getProduct_category_id() {
        return product_category_id;
    }

    public void setProduct_category_id(int product_category_id) {
        this.product_category_id = product_category_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
