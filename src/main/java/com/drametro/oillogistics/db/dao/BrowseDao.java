package com.drametro.oillogistics.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 浏览记录: one row per browsed item, keyed by its type and id together.
 */
@Table(name = "shbd_browse")
public class BrowseDao implements Serializable {

    /**
     * Primary key "t" + type + "i" + id, rebuilt by setType and setId, so the same id under two
     * types is two rows.
     */
    @Column(name = "bid", isId = true)
    private String bid;

    @Column(name = "id")
    private String id;              //浏览过的id

    @Column(name = "type")
    private int type;               //信息类型

    @Column(name = "time")
    private String time;            //浏览到的时间

    public BrowseDao() {
    }

    private void buildKey() {
        this.bid = "t" + type + "i" + id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        buildKey();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        buildKey();
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
