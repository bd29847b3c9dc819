/*
 * Manages the driver-side route map: an arrive route, an order route, a text marker, stop markers
 * built from the trackable's messages, and markers that callers add. showRoute fills a route and,
 * if it has points, shows it, fits the camera to it and switches to MULTI. In one state
 * getBaseItems gives the camera the driver location and the first stop. In the other it gives
 * every route and stop point, and it drops back to ORDINARY when fewer than two points are found.
 * The trackable must be a MessageThread, because rebuildStopMarkers casts it to one.
 */
package app.map.route;

import app.dispatch.DispatchingCallback;
import app.driver.ontheway.DriverOnTheWayController;
import app.driver.ontheway.NavigationDialogController;
import app.map.overlay.AnimatedMarker;
import app.map.overlay.AnimatedMarker2;
import app.map.overlay.LocationMarker;
import app.map.overlay.MarkerState;
import app.map.overlay.Releasable;
import app.map.overlay.RouteOverlay;
import app.map.overlay.ViewRefresher;
import app.messages.MessageThread;
import app.util.GeoUtils;
import api.payment.Channel;
import api.payment.Location;
import app.settings.AppSettings;
import ordertracking.Trackable;
import positioning.LocationSource;
import rendering.RouteRenderer;
import settings.SettingsStore;
import validation.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class RouteMarkerController extends ViewRefresher {
    public boolean dirty;
    public String label;
    public Location driverLocation;
    public boolean active;
    public final RouteOverlay arriveRoute;
    public final RouteOverlay orderRoute;
    public final AnimatedMarker textMarker;
    /**
     * Replaced by a new list on each rebuild that finds messages. Otherwise the old list is only
     * emptied.
     */
    public ArrayList stopMarkers;
    public final NavigationDialogController dialogController;
    public final Trackable trackable;
    /**
     * When false, at most the first stop gets a marker.
     */
    public final boolean showAllStops;
    /** Markers added through addMarker; clear removes them. */
    public final ArrayList<LocationMarker> addedMarkers = new ArrayList<>();

    public RouteMarkerController(AppSettings appSettings, SettingsStore settingsStore, Trackable trackable, boolean showAllStops, Channel channel, LocationSource locationSource, MapControllerAction action, DispatchingCallback dispatchingCallback) {
        super(appSettings, settingsStore, channel, dispatchingCallback);
        this.arriveRoute = new RouteOverlay("ARRIVE_ROUTE");
        this.orderRoute = new RouteOverlay("ORDER_ROUTE");
        this.textMarker = new AnimatedMarker("TEXT_MARKER");
        this.stopMarkers = new ArrayList();
        this.dialogController = null;
        this.trackable = trackable;
        this.showAllStops = showAllStops;
        MarkerState state = MarkerState.ORDINARY;
        this.locationProvider = locationSource;
        this.fallbackAction = action;
        setState(state);
        // Runs after trackable is assigned, because rebuildStopMarkers reads it.
        rebuildStopMarkers();
        this.textMarker.setVisible(false);
        for (Releasable releasable : new Releasable[]{this.textMarker, this.arriveRoute, this.orderRoute}) {
            addOverlay(releasable);
        }
    }

    /** Shows marker on the map until clear. */
    public final void addMarker(LocationMarker marker) {
        addedMarkers.add(marker);
        addOverlay(marker);
    }

    /** Removes the added markers and empties both routes. */
    public final void clear() {
        // Calls complete on each added marker and then gives both routes empty point lists. Stop
        // markers and the text marker are left as they are.
        for (LocationMarker marker : addedMarkers) {
            marker.complete();
        }
        addedMarkers.clear();
        arriveRoute.setPoints(new ArrayList());
        orderRoute.setPoints(new ArrayList());
    }

    // Switches between the ordinary and the multi-point camera state.
    public static void toggleState(RouteMarkerController controller) {
        MarkerState markerState = controller.state;
        MarkerState markerState2 = MarkerState.ORDINARY;
        controller.setState(markerState == markerState2 ? MarkerState.MULTI : markerState2);
        // Calls the base stop directly, so the permission wrapper of the overridden stop is not
        // entered again.
        controller.superStop();
    }

    /**
     * Empty points hide the route and its renderer but leave the camera and the state unchanged.
     * The renderer's shown flag makes sure show and hide are not called twice in a row.
     */
    public final void showRoute(RouteOverlay routeOverlay, ArrayList arrayList) {
        routeOverlay.setPoints(arrayList);
        if (!routeOverlay.points.isEmpty()) {
            if (!routeOverlay.visible) {
                routeOverlay.visible = true;
                RouteRenderer renderer = routeOverlay.renderer;
                if (renderer != null && !renderer.shown) {
                    renderer.shown = true;
                    renderer.show();
                }
            }
            // Fits the camera to these points only, not to the other route.
            showBounds(GeoUtils.boundsOf(arrayList), true, true);
            setState(MarkerState.MULTI);
            return;
        }
        if (routeOverlay.visible) {
            routeOverlay.visible = false;
            RouteRenderer renderer2 = routeOverlay.renderer;
            if (renderer2 == null || !renderer2.shown) {
                return;
            }
            renderer2.shown = false;
            renderer2.hide();
        }
    }

    public final void rebuildStopMarkers() {
        for (AnimatedMarker2 marker : (ArrayList<AnimatedMarker2>) this.stopMarkers) {
            marker.complete();
        }
        this.stopMarkers.clear();
        MessageThread messageThread = (MessageThread) this.trackable;
        List list = messageThread.getMessages();
        if (list != null) {
            // With showAllStops false only the first message is used, so 4 messages give a single
            // PICKUP marker.
            int size = list.size();
            if (!this.showAllStops) {
                size = Math.min(size, 1);
            }
            this.stopMarkers = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                Location location = (Location) list.get(i);
                if (location != null) {
                    // Index 0 is checked first, so a single stop is always PICKUP. The last index
                    // comes from getPointCount, not from the list size. For example, 3 messages
                    // give PICKUP, MIDDLE and FINAL.
                    AnimatedMarker2 animatedMarker2 = new AnimatedMarker(location, i == 0 ? "PICKUP_LOCATION" : i == messageThread.getPointCount() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION");
                    this.stopMarkers.add(animatedMarker2);
                    animatedMarker2.setVisible(true);
                    addOverlay(animatedMarker2);
                }
            }
        }
    }

    @Override
    public final MarkerTypeMapper createLayer() {
        return new MarkerTypeMapper();
    }

    @Override
    public final Collection getBaseItems() {
        LinkedList linkedList = new LinkedList();
        int ordinal = state.ordinal();
        if (ordinal != 1) {
            // Fits both routes and every stop marker. With fewer than two points, for example
            // empty routes and one stop, the state falls back to ORDINARY, but the list found so
            // far is still returned.
            if (ordinal == 2) {
                ArrayList arrayList = this.orderRoute.points;
                ArrayList arrayList2 = this.arriveRoute.points;
                linkedList.addAll(arrayList);
                linkedList.addAll(arrayList2);
                LinkedList linkedList2 = new LinkedList();
                for (AnimatedMarker2 marker : (ArrayList<AnimatedMarker2>) this.stopMarkers) {
                    linkedList2.add(marker.position);
                }
                linkedList.addAll(linkedList2);
                if (linkedList.size() < 2) {
                    setState(MarkerState.ORDINARY);
                }
            }
        } else {
            // Ordinal 1 fits the driver location and the position of the first stop marker.
            // Ordinal 0 returns an empty list.
            Location location = this.driverLocation;
            if (location != null) {
                linkedList.add(GeoUtils.toLatLng(location));
            }
            if (Checks.isNotEmpty(this.stopMarkers)) {
                linkedList.add(((AnimatedMarker2) this.stopMarkers.get(0)).position);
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
        runWithLocationPermission(new MapControllerAction(this, 0));
    }

    @Override
    public final void onMapMoved(boolean z) {
        NavigationDialogController navigationDialogController = this.dialogController;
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
        // Unlike PassengerRouteController, this default is always ORDINARY.
        return MarkerState.ORDINARY;
    }

    private void superStop() {
        super.stop();
    }
}
