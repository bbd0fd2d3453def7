/*
 * Event carrying a list of selected vehicles together with an int flag. Both are set by the
 * constructor and can be replaced through setters; the list is stored by reference, so later
 * changes to the caller's list show through.
 */
package com.drametro.oillogistics.event;

import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;

import java.util.List;

public class ChooseCarEvent {

    private int flag;
    private List<MyCarBean.ListBean> selectList;

    public ChooseCarEvent(int flag, List<MyCarBean.ListBean> selectList) {
        this.flag = flag;
        this.selectList = selectList;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<MyCarBean.ListBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<MyCarBean.ListBean> selectList) {
        this.selectList = selectList;
    }
}
