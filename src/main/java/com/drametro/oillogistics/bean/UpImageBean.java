/*
 * Same pair of public fields as PublishImgBean in the other order, with no accessors.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class UpImageBean implements Serializable {
    public int position;
    public String imgUrl;
}
