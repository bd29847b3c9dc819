package requests;

import api.payment.Channel;
import api.payment.Location;

import app.protobuf.schema.OrderStatus;

import commands.StatusCommand;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.Optional;

import positioning.LocationSource;

/**
 * Sends a status change of an order with the driver's current location, if any. The Single gives
 * the server's confirmation result.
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
        return current.defaultIfEmpty(Optional.empty())
                .onErrorReturnItem(Optional.empty())
                .flatMap(place -> session.sendOrderRequest(new Change(orderId, command, fromStatus, (Location) place.orElse(null))));
    }

    /** The request sent: the order, the command, the status it leaves and where the driver is. */
    public static final class Change {
        public final Channel orderId;
        public final StatusCommand command;
        public final OrderStatus fromStatus;
        public final Location location;

        public Change(Channel orderId, StatusCommand command, OrderStatus fromStatus, Location location) {
            this.orderId = orderId;
            this.command = command;
            this.fromStatus = fromStatus;
            this.location = location;
        }
    }
}
