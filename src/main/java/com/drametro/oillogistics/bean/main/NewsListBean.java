/*
 * Holds one news list entry: id, title, image, a long time value and virtual_browse, all read-only
 * through getters.
 */
package com.drametro.oillogistics.bean.main;

public class NewsListBean {

    private int id;
    private String title;
    private String img;
    private long time;
    private int virtual_browse;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public long getTime() {
        return time;
    }

    public int getVirtual_browse() {
        return virtual_browse;
    }
}
