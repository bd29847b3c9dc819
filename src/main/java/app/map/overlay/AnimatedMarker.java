/*
 * A map marker whose position is moved by a MarkerAnimator. Each attach stops the old animator,
 * creates a new one through createAnimator and makes the MarkerAnimation its listener. setLocation
 * passes each non-null location to the animator and then copies position, opacity and anchor from
 * it. complete stops and drops the animator. Subclasses choose the animator type by overriding
 * createAnimator, which the constructor also calls.
 */
package app.map.overlay;

import api.payment.GeoPoint;
import api.payment.Location;

import app.util.GeoUtils;

import markers.MarkerAnimation;

public class AnimatedMarker extends MapMarker {
    public MarkerAnimator animator;

    public AnimatedMarker(String str) {
        this(str, null, 0);
    }

    public AnimatedMarker(Location location, String str) {
        this(str, GeoUtils.toLatLng(location), 0);
    }

    public MarkerAnimator createAnimator() {
        return new MarkerAnimator(this.position);
    }

    @Override
    public final void attach(MarkerAnimation markerAnimation) {
        super.attach(markerAnimation);
        MarkerAnimator markerAnimator = this.animator;
        if (markerAnimator != null) {
            markerAnimator.stop();
            this.animator = null;
        }
        MarkerAnimator createAnimator = createAnimator();
        this.animator = createAnimator;
        createAnimator.setListener(markerAnimation);
    }

    @Override
    public final void setLocation(Location location) {
        MarkerAnimator markerAnimator = this.animator;
        // With a null location or no animator, only the fields below change.
        if (location != null && markerAnimator != null) {
            Location copy = location.copy();
            // An idle animator just jumps to the new target; otherwise the move is animated
            if (markerAnimator.idle) {
                markerAnimator.updateTarget(copy);
            } else {
                markerAnimator.restart(copy);
            }
        }
        // A null location clears the position and sets opacity and anchor to 0.
        this.position = location != null ? GeoUtils.toLatLng(location) : null;
        setOpacity(location != null ? location.opacity : 0.0f);
        setAnchorY(location != null ? location.anchorY : 0.0f);
    }

    @Override
    public final void complete() {
        super.complete();
        MarkerAnimator markerAnimator = this.animator;
        if (markerAnimator != null) {
            markerAnimator.stop();
            this.animator = null;
        }
    }

    /**
     * The animator made here has no listener until attach supplies one.
     */
    public AnimatedMarker(String str, GeoPoint geoPoint, int i) {
        super(str, geoPoint);
        MarkerAnimator markerAnimator = this.animator;
        if (markerAnimator != null) {
            markerAnimator.stop();
            this.animator = null;
        }
        MarkerAnimator createAnimator = createAnimator();
        this.animator = createAnimator;
    }
}
