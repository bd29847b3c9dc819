// Stand-in for Google Maps' LatLng (com.google.android.gms:play-services-maps), which no registry
// reachable here serves: a point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
