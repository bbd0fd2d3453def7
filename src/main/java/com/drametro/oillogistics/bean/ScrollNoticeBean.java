/*
 * Holds a list of notice strings; getNotice_list returns the same list object that was set, or
 * null.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.List;

public class ScrollNoticeBean implements Serializable {

    private List<String> notice_list;

    public List<String> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<String> notice_list) {
        this.notice_list = notice_list;
    }
}
