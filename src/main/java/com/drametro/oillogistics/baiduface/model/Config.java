package com.drametro.oillogistics.baiduface.model;

/**
 * Licence of the face liveness SDK: the licence id and the licence file name in assets.
 */
public class Config {

    public static final String licenseID = "oillogistics-face-android";

    public static final String licenseFileName = "idl-license.face-android";
}
