/*
 * Plain pair of the order event binder and the trip action hub, set once in the constructor.
 */
package app.orders3;

import app.orders3.OrderEventBinder;

import trip.TripActionHub;

public final class OfferDependencies {

    public final OrderEventBinder orderEventBinder;
    public final TripActionHub tripActionHub;

    public OfferDependencies(OrderEventBinder orderEventBinder, TripActionHub tripActionHub) {
        this.orderEventBinder = orderEventBinder;
        this.tripActionHub = tripActionHub;
    }
}
