/*
 * Serializable holder for one chat message: refresh and chat times, draft text, product type and
 * id, and public peer and owner ids; it carries @Column names but no @Table, and no accessors for
 * its private fields.
 */
package com.drametro.oillogistics.db.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;

/**
 * 存储的聊天消息
 */
public class ChatMsgListBean implements Serializable {

    @Column(name = "refreshTime")
    private long refreshTime;       //刷新时间

    public String toId;         //聊天对方的id

    public String belongId;         //消息所属（自己的id）

    @Column(name = "chatdraft")
    private String chatdraft;      //聊天草稿

    @Column(name = "chatTime")
    private long chatTime;          //聊天时间

    @Column(name = "chatProductType")
    private int chatProductType;     //聊天的商品类型

    @Column(name = "chatProductId")
    private String chatProductId;    //聊天商品的id

}
