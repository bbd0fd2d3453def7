// Stand-in for AMap's my-location style (com.amap.api.maps.model.MyLocationStyle).
package com.amap.api.maps.model;

/**
 * Stores each style value with no getter and no LOCATION_TYPE constants, both of which AMap's
 * class provides.
 */
public class MyLocationStyle {

    private BitmapDescriptor icon;
    private int type;
    private int radiusFillColor;
    private int strokeColor;
    private float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
