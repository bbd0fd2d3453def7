// Stand-in for AMap's truck route result (com.amap.api.services.route.TruckRouteRestult, the SDK's own
// spelling); the served search SDK needs AMap's servers. The app fills its start and end itself.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class TruckRouteRestult {

    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(LatLonPoint startPos) {
        this.startPos = startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(LatLonPoint targetPos) {
        this.targetPos = targetPos;
    }
}
