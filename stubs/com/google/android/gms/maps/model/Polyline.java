// Stand-in for Google Maps' Polyline (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a line on the map and its points, answering the IPolylineDelegate
// transactions the app sends (3 points: a count, then each point).
package com.google.android.gms.maps.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends MapItem {
    private final List<LatLng> points = new ArrayList<>();

    public Polyline(List<Polyline> drawn) {
        super(drawn, "IPolylineDelegate");
    }

    @Override
    boolean apply(int code, Parcel data) {
        if (code != 3) {
            return false;
        }
        List<LatLng> read = new ArrayList<>();
        for (int n = data.readInt(); n > 0; n--) {
            read.add(readLatLng(data));
        }
        setPoints(read);
        return true;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
