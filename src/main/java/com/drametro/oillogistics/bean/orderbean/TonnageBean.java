/*
 * Holds one tonnage option, its number and its text, plus select and canclick flags that both
 * start false and are set independently. No method ties the flags to each other or to the value.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

public class TonnageBean implements Serializable {
    private int tonnagenum;

    private String tonnagestr;

    public int getTonnagenum() {
        return tonnagenum;
    }

    public void setTonnagenum(int tonnagenum) {
        this.tonnagenum = tonnagenum;
    }

    public String getTonnagestr() {
        return tonnagestr;
    }

    public void setTonnagestr(String tonnagestr) {
        this.tonnagestr = tonnagestr;
    }

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCanclick() {
        return canclick;
    }

    public void setCanclick(boolean canclick) {
        this.canclick = canclick;
    }

    private boolean canclick;
}
