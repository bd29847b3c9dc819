package mapview;

import cameraupdate.CameraUpdate;

import com.google.firebase.messaging.t_2;

import geo.GeoBounds;
import geo.GeoRegion;

import listeners.CameraListener;

import logging.LogWriter;
import logging.Logger;

/**
 * The map view as the camera presenter drives it. visibleRegion is the region last reported by
 * the map; lifecycleState counts up as the view is created, laid out and shown.
 */
public final class MapViewController {
    public final LogWriter log = Logger.forClass(MapViewController.class)::error;
    public final AnimationCallback animationCallback = new AnimationCallback(this);
    public final t_2 map;
    public final int padding;
    public CameraListener cameraListener;
    public GeoRegion visibleRegion;
    public int lifecycleState;
    public boolean movedByUser;
    public boolean cameraAnimating;

    public MapViewController(t_2 map, int padding) {
        this.map = map;
        this.padding = padding;
    }

    public final GeoRegion getVisibleRegion() {
        return visibleRegion;
    }

    public final CameraUpdate boundsUpdate(GeoRegion region) {
        double halfWidth = region.size.width / 2;
        double halfHeight = region.size.height / 2;
        // x is the latitude and y the longitude, as in GeoPoint's constructor.
        return new CameraUpdate(new GeoBounds(region.center.latitude - halfWidth, region.center.latitude + halfWidth,
                region.center.longitude - halfHeight, region.center.longitude + halfHeight), padding);
    }

    /** Moves the camera onto region at once, without animation. */
    public final void showRegion(GeoRegion region) {
        movedByUser = false;
        try {
            map.p(boundsUpdate(region));
        } catch (Exception e) {
            log.error("Exception during camera move. Target square: " + region, e);
        }
    }
}
