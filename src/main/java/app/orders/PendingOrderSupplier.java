/*
 * Builds, on each get call, a Single that loads an order for a party through the session; nothing
 * runs until that Single is subscribed. When the current order status is in the transferring set
 * but the requested status is not, it first asks the PriceSource about the tariff location with a
 * timeout, falls back to the tariff's own coordinates, and hands the result to ResultMapper.
 * Otherwise it calls session.fetchOrder directly. Both paths get the same subscribe and finally
 * hooks, which act on the session and share one AtomicReference.
 */
package app.orders;

import profile.ActionDispatcher;

import app.protobuf.schema.OrderStatus;
import app.payment.ResultMapper;
import app.params.OrderParams;

import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.Location;

import fallback.FallbackPriceSource;
import fallback.PriceSource;

import pricing.RideStatusSets;

import app.offers.OfferFunctions;
import app.util.GeoUtils;
import app.core.SessionAction;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import java.util.Optional;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class PendingOrderSupplier implements Supplier {

    public final OrderParams request;
    public final PriceSource client;
    public final Location tariff;
    public final Channel partyId;
    public final SessionController session;
    public final OrderStatus orderType;
    public final Scheduler scheduler;

    public PendingOrderSupplier(OrderParams request, FallbackPriceSource client,
                                 Location tariff,
                                 Channel partyId, SessionController session,
                                 OrderStatus orderType, Scheduler scheduler) {
        this.session = session;
        this.partyId = partyId;
        this.orderType = orderType;
        this.request = request;
        this.tariff = tariff;
        this.client = client;
        this.scheduler = scheduler;
    }

    @Override
    public final Object get() {
        SessionController session = this.session;
        Objects.requireNonNull(session);
        // A fresh slot for each get call, shared by the subscribe hook and the finally hook below
        // so the second can read what the first stored.
        AtomicReference pendingOrderId = new AtomicReference(null);
        // Example: orderType in TRANSFERRING and request.status outside it gives true; both
        // inside, or orderType outside, gives false and the direct fetch is used.
        boolean transferring = RideStatusSets.TRANSFERRING.contains(this.orderType);
        transferring = transferring && !RideStatusSets.TRANSFERRING.contains((OrderStatus) this.request.status);

        Single single = null;
        if (transferring) {
            // Empty when tariff is null (see TimeoutFetcher), in which case the default below
            // supplies the value.
            Maybe maybe = TimeoutFetcher.fetchWithTimeout(this.tariff, this.client, this.scheduler);
            OfferFunctions mapper = new OfferFunctions(16);
            MaybeMap mapped = new MaybeMap(maybe, mapper);
            // Fallback used when the lookup completes empty: the tariff's coordinates as a
            // GeoPlace in an Optional, or an empty Optional when tariff is null.
            Optional coordinate = Optional.ofNullable(this.tariff != null ? new GeoPlace(GeoUtils.toLatLng(tariff)) : null);
            Single withDefault = mapped.defaultIfEmpty(coordinate);
            ResultMapper resultMapper = new ResultMapper(session, this.partyId, this.request, 7);
            SingleFlatMap singleFlatMap = new SingleFlatMap(withDefault, resultMapper);
            single = singleFlatMap;
        } else {
            Channel partyId = this.partyId;
            // Direct path: the place argument is null when tariff is null.
            Single fetchOrder = session.fetchOrder(partyId, this.request, this.tariff != null ? new GeoPlace(GeoUtils.toLatLng(tariff)) : null);
            single = fetchOrder;
        }

        // The hooks wrap whichever Single was chosen. The subscribe hook runs before the request
        // starts, and the finally hook runs after success, error or disposal.
        Consumer actionDispatcher = new ActionDispatcher(8, session, pendingOrderId);
        SingleDoOnSubscribe singleDoOnSubscribe = new SingleDoOnSubscribe(single, actionDispatcher);
        SessionAction sessionAction = new SessionAction(29, session, pendingOrderId);
        SingleDoFinally singleDoFinally = new SingleDoFinally(singleDoOnSubscribe, sessionAction);
        return singleDoFinally;
    }
}
