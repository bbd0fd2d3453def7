// Stand-in for AMap's route search (com.amap.api.services.route.RouteSearch): the served search SDK asks
// AMap's servers, which know the roads. This one knows none: a drive route is one path straight along the
// great circle from start to end (a point every 10 km or so), its distance the great-circle distance and
// its duration that distance at a fixed 60 km/h. The result comes on the main thread through the
// listener, with CODE_AMAP_SUCCESS.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;

    /** 60 km/h, in metres a second. */
    private static final double SPEED = 60000 / 3600.0;
    private static final double POINT_EVERY = 10000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /** mode, the points to pass, the areas and the road to avoid: a straight route has no use for them. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        /** Whether the route may take a ferry: a straight route takes none either way. */
        public void setUseFerry(boolean useFerry) {
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        double metres = Places.distance(from, to);
        List<LatLonPoint> line = greatCircle(from, to, (int) Math.ceil(metres / POINT_EVERY));
        DriveStep step = new DriveStep("直行" + Math.round(metres) + "米到达终点", line);
        DrivePath path = new DrivePath((float) metres, Math.round(metres / SPEED), Collections.singletonList(step));
        final DriveRouteResult result = new DriveRouteResult(from, to, Collections.singletonList(path));
        final OnRouteSearchListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** The points from a to b along the great circle, in parts equal parts (at least one). */
    private static List<LatLonPoint> greatCircle(LatLonPoint a, LatLonPoint b, int parts) {
        parts = Math.max(parts, 1);
        double[] p = unit(a);
        double[] q = unit(b);
        double angle = Math.acos(Math.max(-1, Math.min(1, p[0] * q[0] + p[1] * q[1] + p[2] * q[2])));
        List<LatLonPoint> line = new ArrayList<>();
        line.add(new LatLonPoint(a.getLatitude(), a.getLongitude()));
        for (int i = 1; i < parts; i++) {
            double f = (double) i / parts;
            double s = Math.sin(angle);
            double wa = Math.sin((1 - f) * angle) / s;
            double wb = Math.sin(f * angle) / s;
            double x = wa * p[0] + wb * q[0];
            double y = wa * p[1] + wb * q[1];
            double z = wa * p[2] + wb * q[2];
            line.add(new LatLonPoint(Math.toDegrees(Math.atan2(z, Math.hypot(x, y))), Math.toDegrees(Math.atan2(y, x))));
        }
        line.add(new LatLonPoint(b.getLatitude(), b.getLongitude()));
        return line;
    }

    private static double[] unit(LatLonPoint point) {
        double lat = Math.toRadians(point.getLatitude());
        double lng = Math.toRadians(point.getLongitude());
        return new double[]{Math.cos(lat) * Math.cos(lng), Math.cos(lat) * Math.sin(lng), Math.sin(lat)};
    }
}
