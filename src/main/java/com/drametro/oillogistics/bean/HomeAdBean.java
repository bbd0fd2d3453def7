/*
 * Serializable holder for one ad's id, link, link_type and image, each read and written through
 * plain accessors, plus a toString for logging.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class HomeAdBean implements Serializable {

    private int suspend_ad_id;
    private String suspend_ad_link;
    /**
     * An int whose meanings are not defined in this class; it reads 0 when never set.
     */
    private int link_type;
    private String suspend_ad_image;

    public int getSuspend_ad_id() {
        return suspend_ad_id;
    }

    public void setSuspend_ad_id(int suspend_ad_id) {
        this.suspend_ad_id = suspend_ad_id;
    }

    public String getSuspend_ad_link() {
        return suspend_ad_link;
    }

    public void setSuspend_ad_link(String suspend_ad_link) {
        this.suspend_ad_link = suspend_ad_link;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public String getSuspend_ad_image() {
        return suspend_ad_image;
    }

    public void setSuspend_ad_image(String suspend_ad_image) {
        this.suspend_ad_image = suspend_ad_image;
    }

    @Override
    public String toString() {
        // Only the two String fields are quoted, so a null link prints as suspend_ad_link='null',
        // while the int fields print bare.
        return "HomeAdBean{" +
                "suspend_ad_id=" + suspend_ad_id +
                ", suspend_ad_link='" + suspend_ad_link + '\'' +
                ", link_type=" + link_type +
                ", suspend_ad_image='" + suspend_ad_image + '\'' +
                '}';
    }
}
