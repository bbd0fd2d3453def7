// Stand-in for AMap's drive step (com.amap.api.services.route.DriveStep); the served search SDK needs
// AMap's servers.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {

    private final String instruction;
    private final List<LatLonPoint> polyline;

    DriveStep(String instruction, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.polyline = polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Traffic along the step: none known here. */
    public List<TMC> getTMCs() {
        return new ArrayList<>();
    }
}
