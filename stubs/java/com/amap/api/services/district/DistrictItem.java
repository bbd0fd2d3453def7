// Stand-in for AMap's district (com.amap.api.services.district.DistrictItem); the served search SDK needs
// AMap's servers.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {

    private final String adcode;
    private final LatLonPoint center;
    private final String[] boundary;

    DistrictItem(String adcode, LatLonPoint center, String[] boundary) {
        this.adcode = adcode;
        this.center = center;
        this.boundary = boundary;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** The outline's rings, each "lng,lat;lng,lat;..."; none when the query did not ask for it. */
    public String[] districtBoundary() {
        return boundary;
    }
}
