/*
 * Rx Function and Predicate steps over order trackers for DriverOnTheWayController, chosen by
 * mode. Mode 0 is a pair: test passes a tracker only when it is STARTED and a last point is known,
 * and apply builds a route request from that point to the tracker's route location. Mode 1 of test
 * passes unless the main order is TRANSFERRING. The default test matches a Balance's first value
 * against the main order's trip channel. In apply, mode 1 and above map the tracker to the
 * dependencies' event stream.
 */
package app.driver.ontheway;

import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.Trip;
import app.protobuf.schema.TripHolder;

import app.dispatch.DispatchingCallback;

import app.map.route.RouteRequest;

import app.order.OrderModel;

import app.routing.RouteService;

import app.util.Balance;
import app.util.GeoUtils;

import api.payment.Channel;
import api.payment.ContactInfo;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Route;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import j$.util.Objects;

import java.util.Arrays;

import ordertracking.OrderTracker;

public final class OrderFilterFunction implements Predicate, Function {
    public final int mode;
    public final DriverOnTheWayController presenter;

    public OrderFilterFunction(DriverOnTheWayController controller, int i) {
        this.mode = i;
        this.presenter = controller;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        int i = this.mode;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        OrderTracker orderModel = (OrderTracker) obj;
        switch (i) {
            case 0: {
                // route from the last known point to the order's destination
                Location location = driverOnTheWayController.lastPoint;
                ContactInfo contactInfo2 = null;
                ContactInfo contactInfo;
                // A missing last point leaves the start entry null, and a missing route location
                // does the same for the end. The list therefore always has two entries, start then
                // end.
                if (location == null) {
                    contactInfo = null;
                } else {
                    GeoPoint geoPoint = GeoUtils.toLatLng(location);
                    contactInfo = new ContactInfo();
                    contactInfo.point = geoPoint;
                    contactInfo.name = null;
                }
                Route route = orderModel.getRoute();
                Location destination;
                if (route == null) {
                    destination = null;
                } else {
                    destination = route.location;
                }
                if (destination != null) {
                    GeoPoint geoPoint2 = GeoUtils.toLatLng(destination);
                    contactInfo2 = new ContactInfo();
                    contactInfo2.point = geoPoint2;
                    contactInfo2.name = null;
                }
                RouteService routeService = driverOnTheWayController.dependencies.routeService;
                Observable points = Observable.just(Arrays.asList(new ContactInfo[]{contactInfo, contactInfo2}));
                // The steps come from the controller's main order, not from the tracker passed in.
                Observable steps = Observable.just(driverOnTheWayController.order.getPaymentsList());
                RouteRequest routeRequest = new RouteRequest(routeService, points, steps);
                DispatchingCallback dispatchingCallback = new DispatchingCallback(routeRequest, 10);
                return routeRequest.result.flatMapObservable(dispatchingCallback);
            }
            case 1:
                return driverOnTheWayController.dependencies.observeEvents(orderModel);
            default:
                return driverOnTheWayController.dependencies.observeEvents(orderModel);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object obj) {
        boolean z = false;
        int i = this.mode;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0: {
                OrderTracker orderTracker = (OrderTracker) obj;
                if (orderTracker.getStatus() == OrderStatus.STARTED && driverOnTheWayController.lastPoint != null) {
                    z = true;
                }
                return z;
            }
            case 1:
                // The argument is ignored; only the main order's status is checked.
                if (driverOnTheWayController.order.getStatus() == OrderStatus.TRANSFERRING) {
                    return false;
                }
                return true;
            default: {
                Balance balance = (Balance) obj;
                Object value = driverOnTheWayController.order.state.value;
                Channel none = null;
                Trip trip;
                // The trip is null when the state value is null. Objects.equals treats null on
                // both sides as a match, so no trip with a null first value passes.
                if (value == null) {
                    trip = null;
                } else {
                    trip = ((TripHolder) value).trip;
                }
                return Objects.equals(trip != null ? trip.channel : none, (Channel) balance.first);
            }
        }
    }
}
