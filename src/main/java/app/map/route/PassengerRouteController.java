/*
 * Keeps the passenger-side map in step with an order. It draws a passenger location marker, the
 * order route, a stop marker for each order point and a marker for the next pickup, and adds each
 * as an overlay. The default camera state comes from computeState, which returns ORDINARY only
 * while a transferring order has no active route location, and MULTI otherwise. getBaseItems turns
 * the current state into the points the camera must fit, using orderRoute, the tracker's active
 * route and dropoffRoute. updateState adjusts the state and then calls the base stop.
 */
package app.map.route;

import address.AddressFormatter;
import app.driver.ontheway.ActionRunnable;
import app.driver.ontheway.DriverOnTheWayController;
import app.driver.ontheway.NavigationDialogController;
import app.map.overlay.AnimatedMarker;
import app.map.overlay.AnimatedMarker2;
import app.map.overlay.MarkerState;
import app.map.overlay.Releasable;
import app.map.overlay.RouteOverlay;
import app.map.overlay.ViewRefresher;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import app.util.GeoUtils;
import api.payment.Bounds;
import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Route;
import app.settings.AppSettings;
import ordertracking.OrderTracker;
import positioning.LocationSource;
import pricing.RideStatusSets;
import settings.SettingsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class PassengerRouteController extends ViewRefresher {
    /**
     * Null until updateNextPickupMarker finds a next route, and set back to null when it is given
     * a null tracker.
     */
    public AnimatedMarker2 pickupMarker;
    /**
     * Added last to the camera points in the states with ordinals 1 and 2.
     */
    public Location dropoffRoute;
    /**
     * Only onMapMoved reads this, and it does nothing while the field is null. The constructor
     * passes its NavigationDialogController to the base class and does not set this field.
     */
    public NavigationDialogController mapHandle;
    public final AnimatedMarker passengerMarker = new AnimatedMarker("PASSENGER_LOCATION");
    public final RouteOverlay orderRoute = new RouteOverlay("ORDER_ROUTE");
    public final ArrayList stopMarkers = new ArrayList();
    public OrderTracker tracker;

    public PassengerRouteController(OrderTracker orderTracker, AppSettings appSettings, SettingsStore settingsStore, Channel channel, LocationSource locationSource, ActionRunnable actionRunnable, NavigationDialogController navigationDialogController) {
        super(appSettings, settingsStore, channel, navigationDialogController);
        this.tracker = orderTracker;
        for (Releasable releasable : new Releasable[]{this.passengerMarker, this.orderRoute}) {
            addOverlay(releasable);
        }
        MarkerState state = MarkerState.MULTI;
        this.locationProvider = locationSource;
        this.fallbackAction = actionRunnable;
        setState(state);
    }

    /**
     * Ordinals 0 and 1 recompute the state through computeState, 2 falls back to ORDINARY, and any
     * other ordinal keeps the current state. The base stop runs in every case.
     */
    public static void updateState(PassengerRouteController passengerRouteController) {
        int ordinal = passengerRouteController.state.ordinal();
        MarkerState state;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                state = MarkerState.ORDINARY;
                passengerRouteController.setState(state);
            }
        } else {
            state = passengerRouteController.computeState();
            passengerRouteController.setState(state);
        }
        passengerRouteController.superStop();
    }

    /**
     * Calls complete on each old stop marker and empties the list before building new markers from
     * tracker.getMessages. When there are no messages the list stays empty.
     */
    public final void rebuildStopMarkers() {
        ArrayList markers = this.stopMarkers;
        for (AnimatedMarker2 marker : (ArrayList<AnimatedMarker2>) markers) {
            marker.complete();
        }
        markers.clear();
        List list = this.tracker.getMessages();
        if (list == null) {
            return;
        }
        OrderStatus status = this.tracker.getStatus();
        OrderStatus started = OrderStatus.STARTED;
        // Once the order has started only the pickup stop is shown.
        int count = status.equals(started) ? Math.min(1, list.size()) : list.size();
        // For example, 3 messages give 3 markers before the order starts, and only the marker at
        // index 0 once it is STARTED.
        for (int i = 0; i < count; i++) {
            Location location = (Location) list.get(i);
            // Null entries are skipped but still use up an index, so later stops keep the type
            // given by their position.
            if (location != null) {
                OrderTracker orderTracker = this.tracker;
                // currentStep marks the stop shown as current. The pickup gets its current variant
                // only when the order is STARTED, but a drop-off gets it whenever it is current.
                boolean isCurrent = i == orderTracker.currentStep;
                String type;
                if (i == 0) {
                    boolean isStarted = orderTracker.getStatus() == started;
                    type = isCurrent && isStarted ? "PICKUP_CURRENT_LOCATION" : "PICKUP_LOCATION";
                } else if (i == orderTracker.getPointCount() - 1) {
                    type = isCurrent ? "FINAL_DROPOFF_CURRENT_LOCATION" : "FINAL_DROPOFF_LOCATION";
                } else {
                    type = isCurrent ? "MIDDLE_DROPOFF_CURRENT_LOCATION" : "MIDDLE_DROPOFF_LOCATION";
                }
                AnimatedMarker2 marker = new AnimatedMarker(location, type);
                markers.add(marker);
                marker.setVisible(true);
                addOverlay(marker);
            }
        }
    }

    /**
     * A null tracker removes the pickup marker. A tracker with no next route leaves the existing
     * marker where it is. The marker is created once and after that only moved.
     */
    public final void updateNextPickupMarker(OrderTracker orderTracker) {
        if (orderTracker == null) {
            AnimatedMarker2 animatedMarker2 = this.pickupMarker;
            if (animatedMarker2 != null) {
                animatedMarker2.complete();
                this.pickupMarker = null;
                return;
            }
            return;
        }
        Route route = orderTracker.getNextRoute();
        if (route != null) {
            if (this.pickupMarker == null) {
                this.pickupMarker = new AnimatedMarker2(route.location, "NEXT_PICKUP_LOCATION");
                addOverlay(this.pickupMarker);
            } else {
                this.pickupMarker.setLocation(route.location);
            }
        }
    }

    @Override
    public final MarkerTypeMapper createLayer() {
        return new MarkerTypeMapper();
    }

    @Override
    public final Collection getBaseItems() {
        MarkerState state = this.state;
        LinkedList linkedList = new LinkedList();
        int ordinal = state.ordinal();
        // Ordinal 0 returns an empty list. Ordinal 1 gives only dropoffRoute. Ordinal 2 adds
        // orderRoute's points and the active route's points in front of it.
        if (ordinal != 1) {
            if (ordinal != 2) {
                return linkedList;
            }
            linkedList.addAll(this.orderRoute.points);
            addActiveRoutePoints(linkedList);
        }
        Location location2 = this.dropoffRoute;
        if (location2 != null) {
            linkedList.add(GeoUtils.toLatLng(location2));
        }
        return linkedList;
    }

    @Override
    public final void onStart() {
        updateBounds(true, true);
    }

    @Override
    public final void onStop() {
        updateBounds(true, true);
    }

    @Override
    public final void stop() {
        runWithLocationPermission(new MapControllerAction(this, 2));
    }

    @Override
    public final void onMapMoved(boolean z) {
        NavigationDialogController navigationDialogController = this.mapHandle;
        // When z is true and the navigation dialog is shown, the presenter closes the dialog.
        if (navigationDialogController != null) {
            DriverOnTheWayController driverOnTheWayController = navigationDialogController.presenter;
            if (!z) {
                driverOnTheWayController.getClass();
            } else if (driverOnTheWayController.navigationDialogShown) {
                driverOnTheWayController.showNavigationDialog(false);
            }
        }
    }

    @Override
    public final MarkerState defaultState() {
        return computeState();
    }

    // Adds the corners of the active route's place area and its location.
    public final void addActiveRoutePoints(LinkedList list) {
        // Takes the route at getLastStepIndex from the summary's routes. The area is the place's
        // viewport if it has one. Otherwise, and only when AddressFormatter.format returns null, a
        // box is built around the place point, or around the route location when there is no
        // point. With no place, only the location is added.
        OrderSummary summary = tracker.getSummary();
        Bounds bounds = null;
        Route route = summary != null ? (Route) summary.routes.get(tracker.getLastStepIndex()) : null;
        if (route != null) {
            ArrayList points = new ArrayList();
            GeoPlace place = route.place;
            if (place != null) {
                Bounds viewport = place.viewport;
                if (viewport != null) {
                    bounds = viewport;
                } else if (AddressFormatter.format(place.address) == null) {
                    GeoPoint point = route.place.point;
                    bounds = GeoUtils.boundsAround(point == null ? GeoUtils.toLatLng(route.location) : point, 400.0, 400.0);
                }
                if (bounds != null) {
                    points.add(GeoUtils.northEastCorner(bounds));
                    points.add(GeoUtils.southWestCorner(bounds));
                }
            }
            Location location = route.location;
            if (location != null) {
                points.add(GeoUtils.toLatLng(location));
            }
            list.addAll(points);
        }
    }

    /**
     * Returns ORDINARY only for a transferring status whose active route, or that route's
     * location, is missing. Every other case returns MULTI.
     */
    public final MarkerState computeState() {
        OrderStatus status = tracker.getStatus();
        if (RideStatusSets.TRANSFERRING.contains(status)) {
            Route route = tracker.getActiveRoute();
            if ((route == null ? null : route.location) == null) {
                return MarkerState.ORDINARY;
            }
        }
        return MarkerState.MULTI;
    }

    /**
     * A null location hides the marker and sets heading and radius to 0 so no old values are left
     * behind.
     */
    public final void updatePassengerLocation(Location location) {
        AnimatedMarker marker = this.passengerMarker;
        marker.setHeading(location != null ? location.heading : 0.0F);
        marker.setRadius(location != null ? location.accuracy : 0.0F);
        marker.setLocation(location);
        marker.setVisible(location != null);
    }

    private void superStop() {
        super.stop();
    }
}
