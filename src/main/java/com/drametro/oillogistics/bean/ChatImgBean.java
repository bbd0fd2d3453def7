/*
 * Serializable pairing of an image's path and url with an int type; the constructor sets all
 * three, and the public fields can be reassigned later.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class ChatImgBean implements Serializable {

    public  String path, url;
    public int type;


    public ChatImgBean(String path, String url,int type) {
        this.path = path;
        this.url = url;
        this.type = type;
    }
}
