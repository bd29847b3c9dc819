/*
 * Shows a working-radius circle around routeData on a map controller built without settings or a
 * channel. It gives that location to the base class as a single MarkerPoint. The constructor adds
 * the marker, starts in ORDINARY, makes the controller invisible and hides the zoom controls.
 * isStateAllowed accepts every state. Callers set routeData and workingRadius and then call
 * updateWorkingRadius.
 */
package app.map.route;

import app.map.overlay.AnimatedMarker;
import app.map.overlay.BaseMapController;
import app.map.overlay.MarkerState;
import api.payment.Location;
import api.payment.MarkerPoint;
import mapview.VisibilityMode;

import java.util.Collections;
import java.util.List;

public final class RouteOverlayController extends BaseMapController {
    public long workingRadius;
    public Location routeData;
    public final AnimatedMarker workingRadiusMarker = new AnimatedMarker("DRIVER_LOCATION_WORKING_RADIUS");

    public RouteOverlayController() {
        super(null, null);
        addOverlay(this.workingRadiusMarker);
        setState(MarkerState.ORDINARY);
        // visibilityState is only updated when the flag actually changes, so a controller that is
        // already invisible sends nothing.
        if (this.visible) {
            this.visible = false;
            overlayStore.visibilityState.update(VisibilityMode.INVISIBLE);
        }
        overlayStore.zoomControlsVisible.update(Boolean.FALSE);
    }

    @Override
    public final boolean isStateAllowed(MarkerState markerState) {
        return true;
    }

    @Override
    public final MarkerTypeMapper createLayer() {
        return new MarkerTypeMapper();
    }

    @Override
    public final List getExtraItems() {
        Location location = this.routeData;
        List list;
        // Copies latitude, longitude and accuracy into a new MarkerPoint. Without routeData, the
        // result is an empty list.
        if (location != null) {
            Double latitude = location.latitude;
            Double longitude = location.longitude;
            Float accuracy = location.accuracy;
            MarkerPoint fix = new MarkerPoint();
            fix.latitude = latitude;
            fix.longitude = longitude;
            fix.radius = accuracy;
            list = Collections.singletonList(fix);
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final void onStart() {
        updateBounds(true, true);
    }

    @Override
    public final void onStop() {
        updateBounds(true, true);
    }

    public final void updateWorkingRadius() {
        boolean z = false;
        Location location = this.routeData;
        if (location != null) {
            // Replaces routeData's accuracy with workingRadius before the marker reads it. As a
            // result, getExtraItems later also reports the working radius as the point's radius.
            location.accuracy = this.workingRadius;
            this.workingRadiusMarker.setHeading(location.heading);
            this.workingRadiusMarker.setRadius(this.routeData.accuracy);
            this.workingRadiusMarker.setLocation(this.routeData);
            z = true;
        }
        // Without routeData the marker is hidden.
        this.workingRadiusMarker.setVisible(z);
    }
}
