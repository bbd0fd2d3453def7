/*
 * Message row with the six common fields plus link_type, link and a list of ParamsBean key/value
 * pairs. All fields are read-only.
 */
package com.drametro.oillogistics.bean;

import java.util.List;

public class NoticeMsgBean {

    private int id;
    private int pid;
    private int type;
    private String title;
    private String content;
    private long time;
    private String link_type;
    private String link;
    private List<ParamsBean> param;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the stored list itself; it is null when no params were set, so check it before
     * iterating.
     */
    public List<ParamsBean> getParam() {
        return param;
    }
}
