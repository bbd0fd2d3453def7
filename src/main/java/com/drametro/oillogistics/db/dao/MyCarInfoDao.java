/*
 * Keeps a row in shbd_mycarinfo whose only column is the owning user's phone, which is also its
 * primary key, so each phone appears at most once.
 */
package com.drametro.oillogistics.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 我的车辆信息草稿, one per user phone.
 */
@Table(name = "shbd_mycarinfo")
public class MyCarInfoDao implements Serializable {

    @Column(name = "phone", isId = true)
    private String phone;            //所属用户手机号

    public MyCarInfoDao() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
