/*
 * Maps one row of the shbd_chatuserinfo table through xUtils annotations, storing a friend's
 * username together with the owner held in belongid.
 */
package com.drametro.oillogistics.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 聊天好友信息, keyed like the chat drafts: "u" + username + "b" + belongid.
 */
@Table(name = "shbd_chatuserinfo")
public class ChatUserInfoDao implements Serializable {

    @Column(name = "mid", isId = true)
    private String mid;

    @Column(name = "username")
    private String username;         //好友的id

    @Column(name = "belongid")
    private String belongid;         //信息所属

    public ChatUserInfoDao() {
    }

    /**
     * The key is fixed here from both values: username "a1" with belongid "b2" gives mid "ua1bb2",
     * and a null value appears as the text "null". The setters do not rebuild mid, so changing
     * either field afterwards leaves the key built from the old pair.
     */
    public ChatUserInfoDao(String username, String belongid) {
        this.username = username;
        this.belongid = belongid;
        this.mid = new StringBuilder().append("u").append(username).append("b").append(belongid).toString();
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBelongid() {
        return belongid;
    }

    public void setBelongid(String belongid) {
        this.belongid = belongid;
    }
}
