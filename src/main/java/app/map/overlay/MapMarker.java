package app.map.overlay;

import animation.MarkerAnimation;

import api.payment.GeoPoint;
import api.payment.Location;

import app.util.GeoUtils;

/** A marker on the map, identified by its type name. */
public class MapMarker {
    public final String type;
    public GeoPoint position;
    public MarkerAnimation animation;
    /** The native marker, set while the marker is on the map. */
    public Object delegate;
    public float opacity = 1.0f;
    public float anchorY;

    public MapMarker(String type, GeoPoint position) {
        this.type = type;
        this.position = position;
    }

    public void attach(MarkerAnimation animation) {
        this.animation = animation;
    }

    public void setLocation(Location location) {
        this.position = location != null ? GeoUtils.toLatLng(location) : null;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final void setAnchorY(float anchorY) {
        this.anchorY = anchorY;
    }

    public void complete() {
        this.animation = null;
        this.delegate = null;
    }
}
