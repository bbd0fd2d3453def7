/*
 * Read-only price article row: int id, uid and follow, title and author Strings, and a long time
 * that reads 0 when unset.
 */
package com.drametro.oillogistics.bean;

public class PriceDetailBean {

    private int id;
    private int uid;
    private String title;
    private String author;
    private long time;
    private int follow;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public long getTime() {
        return time;
    }

    public int getFollow() {
        return follow;
    }
}
