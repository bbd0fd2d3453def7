/*
 * Draws a truck route whose geometry arrives as text. addToMap takes only the first path and turns
 * each step's polyline string into points with parsePolyline. It adds those points to the camera
 * span and draws either one line per traffic stretch, coloured by DrivingRouteOverlay's shared
 * trafficColor, or one blue line for the step; start and end markers follow. The lines and markers
 * are kept so removeFromMap can take them off, and zoomToSpan fits the camera to the collected
 * points.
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
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.Paths;
import com.drametro.oillogistics.bean.Route;
import com.drametro.oillogistics.bean.Steps;
import com.drametro.oillogistics.bean.Tmcs;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the first path of a truck route from the logistics REST reply (polylines as
 * "lng,lat;lng,lat"), coloured by the traffic status of each stretch when colourful, with start and
 * end markers.
 */
public class TruckRouteColorfulOverLay {

    private final Context context;
    private final AMap aMap;
    private final Route route;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;

    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<LatLng> spanPoints = new ArrayList<>();
    private boolean colorfulLine = true;

    public TruckRouteColorfulOverLay(Context context, AMap aMap, Route route, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.route = route;
        this.startPoint = start;
        this.endPoint = end;
    }

    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void addToMap() {
        // Nothing is drawn without a map or at least one path; any paths after the first in the
        // reply are ignored.
        if (aMap == null || route == null || route.getPaths() == null || route.getPaths().isEmpty()) {
            return;
        }
        Paths path = route.getPaths().get(0);
        if (path.getSteps() != null) {
            for (Steps step : path.getSteps()) {
                // An empty step is not skipped here: it adds nothing to the span, and addLine
                // drops its line.
                List<LatLng> stepPoints = parsePolyline(step.getPolyline());
                spanPoints.addAll(stepPoints);
                List<Tmcs> tmcs = step.getTmcs();
                // With the flag off, or with no traffic stretches, the step is drawn as one line
                // in the route blue.
                if (colorfulLine && tmcs != null && !tmcs.isEmpty()) {
                    for (Tmcs tmc : tmcs) {
                        addLine(parsePolyline(tmc.getPolyline()), DrivingRouteOverlay.trafficColor(tmc.getStatus()));
                    }
                } else {
                    addLine(stepPoints, Color.parseColor("#537EDC"));
                }
            }
        }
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

    /** "116.4,39.9;116.5,39.8" → points; unreadable pairs are skipped. */
    private static List<LatLng> parsePolyline(String polyline) {
        List<LatLng> points = new ArrayList<>();
        // Null or empty text gives an empty list, which addLine then refuses to draw.
        if (polyline == null || polyline.isEmpty()) {
            return points;
        }
        // The text gives longitude first, so "116.4,39.9" becomes LatLng(39.9, 116.4), since
        // LatLng takes latitude first.
        for (String pair : polyline.split(";")) {
            String[] lngLat = pair.split(",");
            // A pair with fewer than two values, such as "116.4", is skipped; any values after the
            // second are ignored.
            if (lngLat.length < 2) {
                continue;
            }
            try {
                // A value that is not a number drops only its own pair, so the rest of the line
                // still draws.
                points.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
            } catch (NumberFormatException ignored) {
            }
        }
        return points;
    }

    private void addLine(List<LatLng> points, int color) {
        // The same two-point rule as the driving overlay, but here the width is fixed at 18 for
        // every line.
        if (points.size() < 2) {
            return;
        }
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(18f).color(color)));
    }

    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing lets the overlay be drawn again without old entries doubling the lists.
        lines.clear();
        markers.clear();
        spanPoints.clear();
    }

    public void zoomToSpan() {
        if (aMap == null || spanPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : spanPoints) {
            builder.include(point);
        }
        // Keeps 100 pixels of padding between the route's bounds and the edge of the map.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
