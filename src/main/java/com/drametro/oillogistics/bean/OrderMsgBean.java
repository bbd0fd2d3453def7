/*
 * Read-only message row like the others, except that pid is a String here rather than an int, so
 * compare it with equals.
 */
package com.drametro.oillogistics.bean;

public class OrderMsgBean {

    private int id;
    private String pid;
    private int type;
    private String title;
    private String content;
    private long time;

    public int getId() {
        return id;
    }

    public String getPid() {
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
}
