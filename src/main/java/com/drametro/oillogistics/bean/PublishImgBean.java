/*
 * Pairs an image URL with a position through two public fields and no accessors.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class PublishImgBean implements Serializable {
    public String imgUrl;
    public int position;
}
