package com.drametro.oillogistics.bean;

/**
 * One sent feedback; reply is empty until it is answered.
 */
public class FeedBack {

    private String content;
    private String reply;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }
}
