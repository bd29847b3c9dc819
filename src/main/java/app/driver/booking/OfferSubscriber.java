/*
 * One consumer class whose kind selects how it handles an incoming item. The presenter creates one
 * per stream: 0 for mapped state-pipeline results, 1 for the batched route estimate, 2 for that
 * estimate's errors, 3 for driver location fixes, and any other kind for a dropoff route from the
 * response stream. Each branch writes into the presenter's route controller, its location fields
 * or the shared offer tracker.
 */
package app.driver.booking;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

import api.payment.ContactInfo;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Route;

import app.errors.ErrorClassifier;
import app.map.overlay.AnimatedMarker;
import app.map.overlay.LocationMarker;
import app.map.route.RouteMarkerController;
import app.util.Balance;
import app.util.GeoUtils;
import ordertracking.OfferTracker;
import ordertracking.Trackable;
import route.EmptyPlace;

public final class OfferSubscriber implements Consumer {
    /**
     * The presenter uses 0 to 4. Kind 4 and any other value fall to the default branch.
     */
    public final int kind;
    public final InstantOfferPresenter presenter;

    public OfferSubscriber(InstantOfferPresenter instantOfferPresenter, int i) {
        this.kind = i;
        this.presenter = instantOfferPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Location location2 = null;
        InstantOfferPresenter instantOfferPresenter = this.presenter;
        switch (i) {
            case 0:
                {
                    // The pair's first item is the route result and its second is the location it
                    // was requested from.
                    Balance balance = (Balance) obj;
                    EmptyPlace emptyPlace = (EmptyPlace) balance.first;
                    ArrayList a = emptyPlace.points();
                    RouteMarkerController routeMarkerController = instantOfferPresenter.dialogHelper;
                    // The arrival route is drawn whether or not times are known.
                    routeMarkerController.showRoute(routeMarkerController.arriveRoute, a);
                    OfferTracker offerTracker = (OfferTracker) instantOfferPresenter.jobInfo;
                    Location location3 = (Location) balance.second;
                    Long l = emptyPlace.endTime;
                    if (l != null) {
                        boolean z = offerTracker.pickupLocked;
                        Long l2 = emptyPlace.startTime;
                        // Times are written only when an end time exists and either the pickup is
                        // locked or a start time is known. Example: unlocked, start 5000, end 9000
                        // sets pickup 5000 and drop 9000. Locked with no start keeps the pickup
                        // time and sets only the drop time.
                        if (z || l2 != null) {
                            if (!z) {
                                offerTracker.pickupTime = l2;
                            }
                            offerTracker.dropTime = l;
                            offerTracker.route = location3;
                            // Every presenter registered on this tracker is refreshed, which can
                            // include this one.
                            Iterator it = offerTracker.history.iterator();
                            while (it.hasNext()) {
                                InstantOfferPresenter instantOfferPresenter2 = ((OfferListener) it.next()).presenter;
                                instantOfferPresenter2.onFinishLoading();
                                instantOfferPresenter2.updatePickupState();
                            }
                        }
                    }
                    // Runs even when no times were written, so the marker follows the new route. A
                    // presenter that is also in the history updates twice.
                    instantOfferPresenter.updatePickupState();
                    return;
                }
            case 1:
                {
                    EmptyPlace emptyPlace = (EmptyPlace) obj;
                    ArrayList a2 = emptyPlace.points();
                    RouteMarkerController routeMarkerController2 = instantOfferPresenter.dialogHelper;
                    routeMarkerController2.showRoute(routeMarkerController2.orderRoute, a2);
                    return;
                }
            case 2:
                {
                    Throwable throwable = (Throwable) obj;
                    if (!ErrorClassifier.isIgnorable(throwable)) {
                        instantOfferPresenter.logger.i("Error on getEstimationTripRouteORx.", throwable);
                    }
                    return;
                }
            case 3:
                {
                    Location location4 = (Location) obj;
                    // The raw fix is kept as currentLocation, where updateEstimate checks its
                    // accuracy. The route controller gets a copy.
                    instantOfferPresenter.currentLocation = location4;
                    RouteMarkerController routeMarkerController3 = instantOfferPresenter.dialogHelper;
                    Location driverLocation;
                    if (location4 != null) {
                        driverLocation = location4.copy();
                    } else {
                        driverLocation = null;
                    }
                    routeMarkerController3.driverLocation = driverLocation;
                    // The driver marker moves only while the controller is active.
                    if (routeMarkerController3.active) {
                        AnimatedMarker animatedMarker = routeMarkerController3.myLocationSpec;
                        animatedMarker.setLocation(driverLocation);
                        animatedMarker.setVisible(driverLocation != null);
                    }
                    // The first non-null fix marks the controller dirty and calls
                    // updateBounds(false, true). Every later fix calls updateBounds(true, true).
                    if (!routeMarkerController3.dirty) {
                        if (routeMarkerController3.driverLocation != null) {
                            routeMarkerController3.dirty = true;
                            routeMarkerController3.updateBounds(false, true);
                        }
                    } else {
                        routeMarkerController3.updateBounds(true, true);
                    }
                    Location location5 = instantOfferPresenter.lastLocation;
                    Trackable trackable = instantOfferPresenter.jobInfo;
                    // Re-estimate only once the driver has moved far enough from the last estimate
                    if (location5 == null || location4 != null && GeoUtils.distanceMeters(location5, location4) > 250.0f) {
                        instantOfferPresenter.lastLocation = location4;
                        if (location4 != null) {
                            Route route = ((OfferTracker) trackable).getDropoff();
                            GeoPlace geoPlace;
                            if (route == null) {
                                geoPlace = null;
                            } else {
                                Location routeLocation = route.location;
                                ContactInfo contact = route.contact;
                                String name = contact != null ? contact.name : null;
                                GeoPoint geoPoint = GeoUtils.toLatLng(routeLocation);
                                geoPlace = new GeoPlace();
                                geoPlace.point = geoPoint;
                                geoPlace.name = name;
                            }
                            Balance balance = new Balance(location4, geoPlace);
                            // The pair feeds the state pipeline, whose result comes back through
                            // kind 0.
                            instantOfferPresenter.stateSubject.onNext(balance);
                        }
                    }
                    // Decided once, on the first fix while it is null. Later fixes never change
                    // it.
                    if (instantOfferPresenter.isStarred == null) {
                        Route r = ((OfferTracker) trackable).getDropoff();
                        Boolean starred = instantOfferPresenter.isStarred =
                                GeoUtils.distanceMeters(r != null ? r.location : location2, location4) > instantOfferPresenter.routeDuration;
                        // Sets the favourite label's visibility directly from the result.
                        instantOfferPresenter.views.favoriteView.visibility.set(starred);
                    }
                    return;
                }
            default:
                {
                    Route route = (Route) obj;
                    Location dropoff = route != null ? route.location : location2;
                    // A null route gives the marker a null location.
                    LocationMarker locationMarker = new LocationMarker(dropoff, "CURRENT_DROPOFF_LOCATION");
                    instantOfferPresenter.dialogHelper.addMarker(locationMarker);
                    return;
                }
        }
    }
}
