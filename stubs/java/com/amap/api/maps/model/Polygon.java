// Stand-in for AMap's polygon (com.amap.api.maps.model.Polygon): kept by the map, never drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Polygon {

    private final Collection<Object> mapOverlays;
    private final List<LatLng> points;

    /** Made by the map, which keeps it in mapOverlays. */
    public Polygon(Collection<Object> mapOverlays, PolygonOptions options) {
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
