// Stand-in for Google Maps' Polyline (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a line on the map and its points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points = new ArrayList<>();

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
