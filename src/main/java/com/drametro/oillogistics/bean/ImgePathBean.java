/*
 * Image path entry whose identity is flag alone: equals and hashCode ignore imgPath, so two
 * entries with the same flag and different paths count as equal, and a set keeps just one of them.
 */
package com.drametro.oillogistics.bean;

public class ImgePathBean {
    public String flag;
    public String imgPath;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImgePathBean)) {
            return false;
        }

        ImgePathBean imgePathBean = (ImgePathBean) o;

        // Two null flags are equal; a null and a non-null flag are not.
        return flag != null ? flag.equals(imgePathBean.flag) : imgePathBean.flag == null;
    }

    @Override
    public int hashCode() {
        return flag != null ? flag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ImgePathBean{" +
                "flag='" + flag + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
