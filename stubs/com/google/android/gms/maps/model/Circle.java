// Stand-in for Google Maps' Circle (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a circle drawn on the map, answering the ICircleDelegate transactions the
// app sends (3 centre, 5 radius in metres).
package com.google.android.gms.maps.model;

import android.os.Parcel;

import java.util.List;

public final class Circle extends MapItem {
    private LatLng center;
    private double radius;

    public Circle(List<Circle> drawn, LatLng center, double radius) {
        super(drawn, "ICircleDelegate");
        this.center = center;
        this.radius = radius;
    }

    @Override
    boolean apply(int code, Parcel data) {
        if (code == 3) {
            center = readLatLng(data);
        } else if (code == 5) {
            radius = data.readDouble();
        } else {
            return false;
        }
        return true;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
