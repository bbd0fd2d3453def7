/*
 * Maps one conversation's message history: mid is the primary key and msgList holds the whole list
 * as a JSON array of ChatDraftDao objects, written and parsed by DBUtils.
 */
package com.drametro.oillogistics.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 会话聊天消息
 */
@Table(name = "shbd_chatmsg")
public class ChatMsgDao {

    @Column(name = "mid", isId = true)
    private String mid;    //聊天会话id

    /**
     * DBUtils reads null or empty text here as no history.
     */
    @Column(name = "msgList")
    private String msgList;     //消息聊天记录


    @Override
    public String toString() {
        return "ChatMsgDao{" +
                "mid='" + mid + '\'' +
                ", msgList='" + msgList + '\'' +
                '}';
    }

    public ChatMsgDao(String mid, String msgList) {
        this.mid = mid;
        this.msgList = msgList;
    }

    public ChatMsgDao() {
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMsgList() {
        return msgList;
    }

    public void setMsgList(String msgList) {
        this.msgList = msgList;
    }
}
