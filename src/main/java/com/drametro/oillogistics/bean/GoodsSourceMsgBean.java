/*
 * A message row with id, pid, type, title, content and a long time, all read-only. Unset int and
 * long fields read 0, strings read null.
 */
package com.drametro.oillogistics.bean;

public class GoodsSourceMsgBean {

    private int id;
    private int pid;
    private int type;
    private String title;
    private String content;
    private long time;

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
}
