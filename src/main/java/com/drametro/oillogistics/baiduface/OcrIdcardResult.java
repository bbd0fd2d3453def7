/*
 * Plain holder for five ID card values, with a getter and setter named after each field and no
 * validation or conversion. The field names match the parameter keys that
 * IDCardsInfoActivity.verifySuccess posts, although that method takes its values from views and
 * extras rather than from this class.
 */
package com.drametro.oillogistics.baiduface;

public class OcrIdcardResult {
    private String authentication_name;
    private String identify_number;
    private String identify_failure_time;
    /**
     * The image fields hold whatever string form the caller supplies; nothing here encodes or
     * checks them.
     */
    private String identify_positive_image;
    private String identify_negative_image;

    public String getAuthentication_name() {
        return authentication_name;
    }

    public void setAuthentication_name(String authentication_name) {
        this.authentication_name = authentication_name;
    }

    public String getIdentify_number() {
        return identify_number;
    }

    public void setIdentify_number(String identify_number) {
        this.identify_number = identify_number;
    }

    public String getIdentify_failure_time() {
        return identify_failure_time;
    }

    public void setIdentify_failure_time(String identify_failure_time) {
        this.identify_failure_time = identify_failure_time;
    }

    public String getIdentify_positive_image() {
        return identify_positive_image;
    }

    public void setIdentify_positive_image(String identify_positive_image) {
        this.identify_positive_image = identify_positive_image;
    }

    public String getIdentify_negative_image() {
        return identify_negative_image;
    }

    public void setIdentify_negative_image(String identify_negative_image) {
        this.identify_negative_image = identify_negative_image;
    }
}
