/*
 * Routes values from map-related streams either wholesale to a MapController, which receives the
 * mode and the value, or to a DriverLocationController's handlers for driver location, removal of
 * a channel's marker and working radius.
 */
package app.rx.actions;

import app.map.overlay.AnimatedMarker2;

import app.map.route.DriverLocationController;

import io.reactivex.rxjava3.functions.Consumer;

import map.MapController;

import api.payment.Location;
import api.payment.Channel;

public final class MapEventConsumer implements Consumer {

    public final int mode;
    public final DriverLocationController target;

    /** Set instead of target for a screen whose map is a MapController: it keeps the data. */
    public final MapController map;

    public MapEventConsumer(DriverLocationController target, int mode) {
        this.mode = mode;
        this.target = target;
        this.map = null;
    }

    public MapEventConsumer(MapController map, int mode) {
        this.mode = mode;
        this.target = null;
        this.map = map;
    }

    @Override
    public void accept(Object o) {
        // A map set by the second constructor takes every value, and the switch is skipped.
        if (map != null) {
            map.update(mode, o);
            return;
        }
        int action = this.mode;
        DriverLocationController dest = this.target;
        switch (action) {
            case 0:
                Location location = (Location) o;
                // A null location stays null; otherwise the normalized location is stored, and the
                // working radius is redrawn.
                dest.driverLocation = location == null ? null : location.normalize();
                dest.updateWorkingRadius();
                // The first non-null location activates the controller and calls
                // updateBounds(false, true); later ones call updateBounds(true, true). A null
                // location before activation only redraws the radius.
                if (!dest.active) {
                    Location fromCoordinate = dest.driverLocation;
                    if (fromCoordinate != null) {
                        dest.active = true;
                        dest.updateBounds(false, true);
                        return;
                    }
                    return;
                }
                dest.updateBounds(true, true);
                return;
            case 1:
                Channel channel = (Channel) o;
                // A channel with no cached marker does nothing; otherwise its marker is removed
                // and completed.
                AnimatedMarker2 marker = (AnimatedMarker2) dest.markerCache.remove(channel);
                if (marker != null) {
                    marker.complete();
                    return;
                }
                return;
            default:
                // The value must be a Long; it becomes the working radius before the redraw.
                dest.workingRadius = (Long) o;
                dest.updateWorkingRadius();
                return;
        }
    }
}
