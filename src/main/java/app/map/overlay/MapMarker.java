package app.map.overlay;

import api.payment.GeoPoint;

/** A marker drawn with the style named type; the base of the app's own marker kinds. */
public class MapMarker extends AnimatedMarker2 {
    public MapMarker(String type, GeoPoint position) {
        super(type, position);
    }
}
