// Stand-in for AMap's district query (com.amap.api.services.district.DistrictSearchQuery); the served
// search SDK needs AMap's servers.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    String keywords;
    boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
