// Stand-in for AMap's line (com.amap.api.maps.model.Polyline): kept by the map, never drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Polyline {

    private final Collection<Object> mapOverlays;
    private final List<LatLng> points;

    /** Made by the map, which keeps it in mapOverlays. */
    public Polyline(Collection<Object> mapOverlays, PolylineOptions options) {
        this.mapOverlays = mapOverlays;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        mapOverlays.remove(this);
    }
}
