package app.map.overlay;

import animation.MarkerAnimation;

import api.payment.GeoPoint;

/** A marker drawn with the style named type; the base of the app's own marker kinds. */
public class MapMarker extends AnimatedMarker2 {
    /** The animation that moves this marker, set by attach. */
    public MarkerAnimation animation;
    /** The text shown beside the marker, if any. */
    public String label;

    public MapMarker(String type, GeoPoint position) {
        super(type, position);
    }

    public void attach(MarkerAnimation markerAnimation) {
        this.animation = markerAnimation;
    }
}
