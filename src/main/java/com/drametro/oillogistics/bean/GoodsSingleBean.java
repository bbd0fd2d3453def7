/*
 * A selectable option: the constructor fixes type and typename, which have no setters, and select
 * starts false until setSelect changes it.
 */
package com.drametro.oillogistics.bean;

public class GoodsSingleBean {

    private int type;
    private String typename;
    private boolean select;

    public GoodsSingleBean(int type, String typename) {
        this.type = type;
        this.typename = typename;
    }

    public int getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
