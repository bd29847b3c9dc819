/*
 * Turns an optional last location into the request that marks the order at one route point as
 * cancelled by the driver. apply builds a place from the location and a StatusGuard for the route
 * index, then sends both through the session's updateOrder on the held channel.
 */
package session;

import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;

import app.protobuf.schema.OrderStatus;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import status.StatusGuard;

/** Sends the driver's cancel of the order at the given route point, with the last location if any. */
public final class ArrivalCommandFactory implements Function<Optional<Location>, CompletableSource> {
    public final DriverSession session;
    public final Channel channel;
    public final int routeIndex;

    public ArrivalCommandFactory(DriverSession session, Channel channel, int routeIndex) {
        this.session = session;
        this.channel = channel;
        this.routeIndex = routeIndex;
    }

    @Override
    public CompletableSource apply(Optional<Location> location) {
        // With an empty Optional the place stays null, so updateOrder gets no point.
        GeoPlace place = null;
        if (location.isPresent()) {
            place = new GeoPlace();
            place.point = new GeoPoint(location.get().latitude, location.get().longitude);
        }
        StatusGuard guard = new StatusGuard(session, routeIndex);
        guard.orderStatus = OrderStatus.CANCELLED_BY_DRIVER;
        guard.status = guard.orderStatus;
        // ignoreElement drops the update's result, so subscribers see only completion or failure.
        return session.updateOrder(channel, guard, place).ignoreElement();
    }
}
