/*
 * Holds one row of a waybill form, built in a single constructor call that fixes its kind,
 * required flag, header, title, starting content and hint.
 */
package com.drametro.oillogistics.bean;

/**
 * One row of the waybill form. type 0 is a section header, 1 a text input, 2 a picker, 3 the add-
 * car input.
 */
public class WayBillOptionBean {

    private int type;
    private boolean must;
    private String header;
    private String option_title;
    private String option_content;
    private String option_hintcontent;
    /**
     * Not a constructor argument, so each new row starts with this false until setOption_showtip
     * changes it.
     */
    private boolean option_showtip;

    public WayBillOptionBean(int type, boolean must, String header, String option_title, String option_content, String option_hintcontent) {
        this.type = type;
        this.must = must;
        this.header = header;
        this.option_title = option_title;
        this.option_content = option_content;
        this.option_hintcontent = option_hintcontent;
    }

    public int getType() {
        return type;
    }

    public boolean isMust() {
        return must;
    }

    public String getHeader() {
        return header;
    }

    public String getOption_title() {
        return option_title;
    }

    public String getOption_content() {
        return option_content;
    }

    /**
     * Content is the only text field with a setter, so a value entered for the row is stored here
     * while title, header and hint keep their constructed values.
     */
    public void setOption_content(String option_content) {
        this.option_content = option_content;
    }

    public String getOption_hintcontent() {
        return option_hintcontent;
    }

    public boolean isOption_showtip() {
        return option_showtip;
    }

    public void setOption_showtip(boolean option_showtip) {
        this.option_showtip = option_showtip;
    }
}
