// Stand-in for AMap's marker (com.amap.api.maps.model.Marker): kept by the map, never drawn.
package com.amap.api.maps.model;

import java.util.Collection;

public class Marker {

    private final Collection<Object> mapOverlays;
    private final LatLng position;
    private final String title;
    private volatile boolean visible;

    /** Made by the map, which keeps it in mapOverlays. */
    public Marker(Collection<Object> mapOverlays, MarkerOptions options) {
        this.mapOverlays = mapOverlays;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        mapOverlays.remove(this);
    }
}
