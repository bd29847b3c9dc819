/*
 * An AnimatedMarker that uses a SmoothMarkerAnimator and gives it the AppSettings view for posting
 * its delayed tasks.
 */
package app.map.overlay;

import api.payment.Location;

import app.util.GeoUtils;

import app.settings.AppSettings;

public final class ViewMarker extends AnimatedMarker {
    public final AppSettings view;

    public ViewMarker(String str, Location location, AppSettings view2) {
        super(str, GeoUtils.toLatLng(location), 0);
        this.view = view2;
    }

    @Override
    public final MarkerAnimator createAnimator() {
        return new SmoothMarkerAnimator(this.view, this.position);
    }
}
