// Stand-in for AMap navigation's position report (com.amap.api.navi.model.AMapNaviLocation); no engine
// makes one here.
package com.amap.api.navi.model;

public class AMapNaviLocation {

    private NaviLatLng coord;
    private float accuracy;
    private float speed;
    private long time;

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
