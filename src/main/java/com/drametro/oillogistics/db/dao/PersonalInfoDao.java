/*
 * Saves the profile form draft to shbd_personalinfo with the user's phone as primary key. Each
 * phone therefore keeps at most one row, holding the path of the chosen avatar picture and the
 * real name typed in so far.
 */
package com.drametro.oillogistics.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 个人信息草稿 of the profile form, one per user phone.
 */
@Table(name = "shbd_personalinfo")
public class PersonalInfoDao implements Serializable {

    @Column(name = "phone", isId = true)
    private String phone;            //所属用户手机号

    @Column(name = "face")
    private String face;             //头像本地图片路径

    @Column(name = "relname")
    private String relname;          //真实姓名

    public PersonalInfoDao() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getRelname() {
        return relname;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }
}
