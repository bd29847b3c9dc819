/*
 * Moves the map camera and draws a working-radius circle around the driver's reported location.
 * The constructor adds the radius marker as an overlay and starts in the ORDINARY state.
 * getBaseItems gives the camera the driver location only in states with ordinal 1 or 2. Callers
 * set driverLocation and workingRadius and then call updateWorkingRadius to redraw the circle.
 * stop runs a MapControllerAction with code 1 through runWithLocationPermission, and resetState
 * returns to ORDINARY before calling the base stop.
 */
package app.map.route;

import app.dispatch.DispatchingCallback;
import app.map.overlay.AnimatedMarker;
import app.map.overlay.BaseMapController;
import app.map.overlay.MarkerState;
import app.rx.actions.LifecycleRunnable;
import app.util.GeoUtils;
import api.payment.Channel;
import api.payment.Location;
import app.settings.AppSettings;
import positioning.LocationSource;
import settings.SettingsStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public final class DriverLocationController extends BaseMapController {
    /**
     * Copied into driverLocation's accuracy by updateWorkingRadius, which then uses it as the
     * circle radius.
     */
    public long workingRadius;
    public boolean active;
    public Location driverLocation;
    public final HashMap markerCache = new HashMap();
    public final AnimatedMarker workingRadiusMarker = new AnimatedMarker("DRIVER_LOCATION_WORKING_RADIUS");
    public final AppSettings mapHandle;

    public DriverLocationController(AppSettings appSettings, SettingsStore settingsStore, Channel channel, LocationSource locationSource, LifecycleRunnable lifecycleRunnable, DispatchingCallback dispatchingCallback) {
        super(settingsStore, channel, dispatchingCallback);
        this.mapHandle = appSettings;
        addOverlay(this.workingRadiusMarker);
        MarkerState state = MarkerState.ORDINARY;
        this.locationProvider = locationSource;
        this.fallbackAction = lifecycleRunnable;
        setState(state);
    }

    /**
     * Calls the base class stop through superStop instead of the overridden stop, which would go
     * back through runWithLocationPermission.
     */
    public static void resetState(DriverLocationController driverLocationController) {
        driverLocationController.setState(MarkerState.ORDINARY);
        driverLocationController.superStop();
    }

    @Override
    public final MarkerTypeMapper createLayer() {
        return new MarkerTypeMapper();
    }

    @Override
    public final Collection getBaseItems() {
        LinkedList linkedList = new LinkedList();
        int ordinal = state.ordinal();
        // In the state with ordinal 0 the camera gets an empty list. Without a driverLocation the
        // list is also empty.
        if (ordinal == 1 || ordinal == 2) {
            Location location = this.driverLocation;
            if (location != null) {
                linkedList.add(GeoUtils.toLatLng(location));
            }
        }
        return linkedList;
    }

    @Override
    public final void onStart() {
        updateBounds(true, true);
    }

    @Override
    public final void onStop() {
        updateBounds(false, true);
    }

    @Override
    public final void stop() {
        runWithLocationPermission(new MapControllerAction(this, 1));
    }

    public final void updateWorkingRadius() {
        Location location = this.driverLocation;
        AnimatedMarker animatedMarker = this.workingRadiusMarker;
        boolean z2 = false;
        if (location != null) {
            // Overwrites the location's own accuracy with workingRadius, so the circle shows the
            // working radius and not the accuracy of the fix. Any other code holding the same
            // Location object sees the changed value.
            location.accuracy = this.workingRadius;
            animatedMarker.setHeading(location.heading);
            animatedMarker.setRadius(this.driverLocation.accuracy);
            animatedMarker.setLocation(this.driverLocation);
            z2 = true;
        }
        // Without a location the marker is hidden instead of staying at its last position.
        animatedMarker.setVisible(z2);
    }

    /**
     * Lets the static resetState reach BaseMapController.stop, which the override hides.
     */
    private void superStop() {
        super.stop();
    }
}
