/*
 * Open holder of a region's name, index text and selected flag.
 */
package com.drametro.oillogistics.bean;

public class SearchRegionBean {

    public boolean selected;
    public String indexes;
    public String name;

}
