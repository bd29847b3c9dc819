package requests;

import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;

import app.protobuf.schema.ConfirmationResult;
import app.protobuf.schema.OrderStatus;

import commands.StatusCommand;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.Optional;

import positioning.LocationSource;

import status.StatusGuard;

/**
 * Sends a status change of an order through the session's order request, with the driver's
 * current location, if any. The Single gives the server's confirmation result.
 */
public final class StatusChangeCallable implements Supplier<SingleSource<Object>> {
    public final StatusCommand command;
    public final LocationSource locationSource;
    public final Location location;
    public final Channel orderId;
    public final DriverSession session;
    public final OrderStatus fromStatus;
    public final Scheduler scheduler;

    public StatusChangeCallable(StatusCommand command, LocationSource locationSource, Location location, Channel orderId, DriverSession session, OrderStatus fromStatus, Scheduler scheduler) {
        this.command = command;
        this.locationSource = locationSource;
        this.location = location;
        this.orderId = orderId;
        this.session = session;
        this.fromStatus = fromStatus;
        this.scheduler = scheduler;
    }

    @Override
    public final SingleSource<Object> get() {
        Maybe<Optional> current = LocationRequests.currentLocation(location, locationSource, scheduler).map(Optional::of);
        StatusGuard guard = new StatusGuard(command, 0);
        guard.orderStatus = command.status;
        guard.status = command.status;
        // The request's flag tells the server that the driver accepted the fee the change costs.
        guard.active = command.confirmed;
        // The session's order request (PaymentStepFunction) carries it; the server's answer
        // confirms the change, unless it is a ConfirmationResult, which may refuse it.
        return current.defaultIfEmpty(Optional.empty())
                .onErrorReturnItem(Optional.empty())
                .flatMap(place -> session.updateOrder(orderId, guard, geoPlace((Location) place.orElse(null))))
                .map(reply -> {
                    if (reply instanceof ConfirmationResult) {
                        return reply;
                    }
                    ConfirmationResult result = new ConfirmationResult();
                    result.success = true;
                    return result;
                });
    }

    private static GeoPlace geoPlace(Location location) {
        if (location == null) {
            return null;
        }
        GeoPlace place = new GeoPlace();
        place.point = new GeoPoint(location.latitude, location.longitude);
        return place;
    }
}
