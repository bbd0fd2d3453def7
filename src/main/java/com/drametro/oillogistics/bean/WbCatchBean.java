/*
 * Holds one party's category, company name, person name, mobile number and ID number as strings,
 * and gives them value equality and a readable text form. equals compares type exactly and treats
 * null and empty text alike in the other four fields. toString lists all five fields in
 * declaration order.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;
import java.util.Objects;

public class WbCatchBean implements Serializable{
    private String type;//类别

    private String title_name;//公司名称
    private String person_name;//姓名
    private String mobile;//手机号
    private String id_no;//身份证号

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    /**
     * type is compared directly, so a null type equals only another null type.
     * The other four fields treat null and "" as the same, so a null mobile equals an empty
     * mobile.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // WbCatchBean, and the reverse holds too.
        if (o == null || getClass() != o.getClass()) return false;
        WbCatchBean that = (WbCatchBean) o;
        // type is checked first and && stops at the first mismatch: type "1" against "2" returns
        // false without looking at any name, while two beans with null types, title_name null
        // against "" and every other field equal return true.
        return Objects.equals(type, that.type) && (title_name == null ? "" : title_name).equals(that.title_name == null ? "" : that.title_name) && (person_name == null ? "" : person_name).equals(that.person_name == null ? "" : that.person_name) && (mobile == null ? "" : mobile).equals(that.mobile == null ? "" : that.mobile) && (id_no == null ? "" : id_no).equals(that.id_no == null ? "" : that.id_no);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, title_name, person_name, mobile, id_no);
    }

    @Override
    public String toString() {
        // A null field is joined in as the text null, so an unset mobile prints as mobile='null'
        // and cannot be told apart from a mobile whose value is those four letters.
        return "WbCatchBean{" +
                "type='" + type + '\'' +
                ", title_name='" + title_name + '\'' +
                ", person_name='" + person_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", id_no='" + id_no + '\'' +
                '}';
    }
}
