package app.map.overlay;

import markers.MarkerAnimation;

import api.payment.GeoPoint;

/** A marker drawn with the style named type; the base of the app's own marker kinds. */
public class MapMarker extends AnimatedMarker2 {
    /** The animation that moves this marker, set by attach. */
    public animation.MarkerAnimation animation;
    /** The text shown beside the marker, if any. */
    public String label;
    /** The direction the icon points to, in degrees. */
    public float heading;
    /** The radius of the circle drawn around the marker, in metres. */
    public float radius;

    public MapMarker(String type, GeoPoint position) {
        super(type, position);
    }

    /** The native view is attached as for any map item, then kept as the marker's animation. */
    @Override
    public void attach(MarkerAnimation markerAnimation) {
        super.attach(markerAnimation);
        this.animation = markerAnimation;
    }

    /** A change is drawn by the attached view, if any. */
    public final void setHeading(float heading) {
        if (this.heading != heading) {
            this.heading = heading;
            if (markerView != null) {
                markerView.refresh();
            }
        }
    }

    /** A change is drawn by the attached view, if any. */
    public final void setRadius(float radius) {
        if (this.radius != radius) {
            this.radius = radius;
            if (markerView != null) {
                markerView.refresh();
            }
        }
    }
}
