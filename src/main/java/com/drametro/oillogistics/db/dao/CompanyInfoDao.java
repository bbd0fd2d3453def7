/*
 * Keeps one draft of the company form per user in shbd_companyinfo. Because phone is the primary
 * key, a phone number has at most one row, holding the company name and the licence picture's
 * local path.
 */
package com.drametro.oillogistics.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 公司信息草稿 of the company form, one per user phone.
 */
@Table(name = "shbd_companyinfo")
public class CompanyInfoDao implements Serializable {

    @Column(name = "phone", isId = true)
    private String phone;            //所属用户手机号

    @Column(name = "companyname")
    private String companyname;      //公司名称

    /**
     * Only a path is stored, so the draft points at a local file and is useful only while that
     * file still exists.
     */
    @Column(name = "enterprise")
    private String enterprise;       //营业执照本地图片路径

    public CompanyInfoDao() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }
}
