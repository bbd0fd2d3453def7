/*
 * Maps one chat draft row: the unsent text, its chat and refresh times, the product being
 * discussed and the two party ids. Both value constructors compose the primary key mid as "u" +
 * username + "b" + belongid, and equals and hashCode rest on mid alone. DBUtils stores these
 * objects directly as drafts and also serializes lists of them to JSON inside ChatMsgDao.
 */
package com.drametro.oillogistics.db.dao;

import java.io.Serializable;
import java.util.Objects;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 聊天草稿
 */
@Table(name = "shbd_chatdraft")
public class ChatDraftDao implements Serializable {

    @Column(name = "chatdraft")
    private String chatdraft;      //聊天草稿

    @Column(name = "chatTime")
    private long chatTime;          //此信息的聊天时间

    @Column(name = "refreshTime")
    private long refreshTime;       //刷新时间

    @Column(name = "chatProductType")
    private int chatProductType;     //聊天的商品类型

    @Column(name = "chatProductId")
    private String chatProductId;    //聊天商品的id

    @Column(name = "username")
    private String username;         //跟谁聊天的id

    @Column(name = "belongid")
    private String belongid;         //消息所属

    /**
     * Primary key; for username "42" and belongid "7" it is "u42b7". Only the two value
     * constructors compose it.
     */
    @Column(name = "mid", isId = true)
    private String mid;


    /**
     * Builds a key-only draft; text, times and product fields stay null or zero.
     */
    public ChatDraftDao(String username, String belongid) {
        this.username = username;
        this.belongid = belongid;
        this.mid = new StringBuilder().append("u").append(username).append("b").append(belongid).toString();

    }

    public ChatDraftDao(String chatdraft, long chatTime, long refreshTime, int chatProductType, String chatProductId, String username, String belongid) {
        this.chatdraft = chatdraft;
        this.chatTime = chatTime;
        this.refreshTime = refreshTime;
        this.chatProductType = chatProductType;
        this.chatProductId = chatProductId;
        this.username = username;
        this.belongid = belongid;
        this.mid = new StringBuilder().append("u").append(username).append("b").append(belongid).toString();
    }

    /**
     * Leaves every field, mid included, at its default; a draft built this way has no key until
     * setMid is called.
     */
    public ChatDraftDao() {
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public long getChatTime() {
        return chatTime;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
    }

    public int getChatProductType() {
        return chatProductType;
    }

    public void setChatProductType(int chatProductType) {
        this.chatProductType = chatProductType;
    }

    public String getChatProductId() {
        return chatProductId;
    }

    public void setChatProductId(String chatProductId) {
        this.chatProductId = chatProductId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * mid is not recomputed here, so it keeps the value composed from the earlier username.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getChatdraft() {
        return chatdraft;
    }

    public void setChatdraft(String chatdraft) {
        this.chatdraft = chatdraft;
    }

    public String getBelongid() {
        return belongid;
    }

    /**
     * As with setUsername, mid keeps its old value.
     */
    public void setBelongid(String belongid) {
        this.belongid = belongid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatDraftDao)) return false;
        ChatDraftDao that = (ChatDraftDao) o;
        // Two drafts are equal when their mid matches, whatever their text or times; two null mids
        // also count as equal.
        return Objects.equals(getMid(), that.getMid());
    }

    @Override
    public int hashCode() {
        // Hashes mid only, consistent with equals.
        return Objects.hash(getMid());
    }

    @Override
    public String toString() {
        return "ChatDraftDao{" +
                "mid='" + mid + '\'' +
                ", username='" + username + '\'' +
                ", belongid='" + belongid + '\'' +
                ", chatdraft='" + chatdraft + '\'' +
                ", chatTime=" + chatTime +
                ", refreshTime=" + refreshTime +
                ", chatProductType=" + chatProductType +
                ", chatProductId='" + chatProductId + '\'' +
                '}';
    }
}
