// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a marker drawn on the map, answering the IMarkerDelegate transactions the
// app sends (3 position, 14 visibility, 19 anchor, 25 alpha, 27 drawing order).
package com.google.android.gms.maps.model;

import android.os.Parcel;

import java.util.List;

public final class Marker extends MapItem {
    private LatLng position;
    private boolean visible = true;
    private float alpha = 1f;
    private float zIndex;

    public Marker(List<Marker> drawn, LatLng position) {
        super(drawn, "IMarkerDelegate");
        this.position = position;
    }

    @Override
    boolean apply(int code, Parcel data) {
        switch (code) {
            case 3:
                position = readLatLng(data);
                return true;
            case 14:
                visible = data.readInt() != 0;
                return true;
            case 19:
                return true;
            case 25:
                alpha = data.readFloat();
                return true;
            case 27:
                zIndex = data.readFloat();
                return true;
            default:
                return false;
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getZIndex() {
        return zIndex;
    }
}
