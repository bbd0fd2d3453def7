/*
 * Turns a DrivePath into map objects. addToMap walks the steps: it converts each step's polyline,
 * collects the points for the camera bounds, adds a step marker when node icons are on, and draws
 * either one line per traffic stretch or one blue line for the whole step. Waypoint, start and end
 * markers follow. Every polyline and marker added is kept so that removeFromMap can take it off
 * and reset the overlay, while spanPoints feeds zoomToSpan. The setters only affect an addToMap
 * called after them.
 */
package com.drametro.oillogistics.activity.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.drametro.oillogistics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route searched with RouteSearch on the map: start and end markers, the steps as
 * lines (coloured by traffic when colourful), optional step and waypoint markers.
 */
public class DrivingRouteOverlay {

    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    private final List<LatLonPoint> throughPoints;

    /**
     * Everything this overlay puts on the map; removeFromMap undoes addToMap only through these
     * lists, so any new map object must be added to one of them.
     */
    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Holds the step points plus start and end, but not the waypoints, which get markers without
     * joining the bounds; zoomToSpan fits the camera to this list.
     */
    private final List<LatLng> spanPoints = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;
    /**
     * Read each time a line is drawn, so changing it after addToMap leaves existing lines at their
     * old width.
     */
    private float routeWidth = 18f;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void setRouteWidth(float width) {
        this.routeWidth = width;
    }

    public void addToMap() {
        // With no map or no path nothing is drawn, so the lists stay empty and zoomToSpan does
        // nothing.
        if (aMap == null || drivePath == null) {
            return;
        }
        List<DriveStep> steps = drivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                List<LatLng> stepPoints = AMapUtil.convertArrList(step.getPolyline());
                // A step with no points adds no marker, no line and nothing to the bounds.
                if (stepPoints.isEmpty()) {
                    continue;
                }
                spanPoints.addAll(stepPoints);
                // The step marker sits on the step's first point and takes the step's instruction
                // as its title.
                if (nodeIconVisible) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(stepPoints.get(0))
                            .title(step.getInstruction())));
                }
                List<TMC> tmcs = step.getTMCs();
                // Traffic colouring needs both the flag and at least one TMC stretch; otherwise
                // the whole step is drawn in the route blue, so a path without traffic data still
                // shows as one line colour.
                if (colorfulLine && tmcs != null && !tmcs.isEmpty()) {
                    for (TMC tmc : tmcs) {
                        addLine(AMapUtil.convertArrList(tmc.getPolyline()), trafficColor(tmc.getStatus()));
                    }
                } else {
                    addLine(stepPoints, Color.parseColor("#537EDC"));
                }
            }
        }
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point)).title("途经点")));
            }
        }
        // Start and end join the span even when every step was empty, so the camera can still
        // frame the two ends.
        if (startPoint != null) {
            LatLng start = AMapUtil.convertToLatLng(startPoint);
            spanPoints.add(start);
            markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_start_points))));
        }
        if (endPoint != null) {
            LatLng end = AMapUtil.convertToLatLng(endPoint);
            spanPoints.add(end);
            markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_end_points))));
        }
    }

    private void addLine(List<LatLng> points, int color) {
        // A polyline needs at least two points; empty or single-point stretches, such as a TMC
        // with no polyline, are dropped rather than drawn.
        if (points.size() < 2) {
            return;
        }
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(routeWidth).color(color)));
    }

    /** Traffic colours: 畅通 green, 缓行 yellow, 拥堵 red, 严重拥堵 dark red, else the route blue. */
    static int trafficColor(String status) {
        // Package-visible so the truck overlay uses the same colours; comparing from the literal
        // means a null status simply falls through to the blue.
        if ("畅通".equals(status)) {
            return Color.parseColor("#00BA1F");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFBA00");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F31D20");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090B");
        }
        return Color.parseColor("#537EDC");
    }

    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing after removal lets addToMap run again on the same overlay without old entries
        // piling up in the lists.
        lines.clear();
        markers.clear();
        spanPoints.clear();
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        if (aMap == null || spanPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : spanPoints) {
            builder.include(point);
        }
        // The 100 is the padding in pixels kept between the route's bounds and the edge of the
        // map.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
