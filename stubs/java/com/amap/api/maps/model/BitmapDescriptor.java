// Stand-in for AMap's marker image (com.amap.api.maps.model.BitmapDescriptor): keeps the resource id;
// nothing is drawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
