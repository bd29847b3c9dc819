/*
 * Wraps a PriceSource lookup at a location in a Maybe that gives up after 5 seconds. With a null
 * location it returns an empty Maybe and never calls the client. Each error is passed to
 * PriceMapper through doOnError, and onErrorComplete with an OfferFunctions predicate decides
 * which errors become a plain completion.
 */
package app.orders;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeTimeoutMaybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeTimer;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

import api.payment.Location;
import app.logging.Logger;
import app.mappers.PriceMapper;
import app.offers.OfferFunctions;
import app.util.GeoUtils;
import fallback.PriceSource;

public abstract class TimeoutFetcher {

    public static final Logger logger = Logger.forClass(TimeoutFetcher.class);

    public static Maybe fetchWithTimeout(Location location, PriceSource client,
                                         Scheduler scheduler) {
        if (location == null) {
            return MaybeEmpty.INSTANCE;
        }
        Maybe operation = client.fetch(GeoUtils.toLatLng(location))
                .doOnError(new PriceMapper(10));
        Scheduler schedulerObj = Objects.requireNonNull(
                scheduler, "scheduler is null"
        );
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(unit, "unit is null");
        // gives up after 5 seconds
        MaybeTimer timeoutIndicator = new MaybeTimer(
                Math.max(0L, 5000L), unit, schedulerObj
        );
        // With a null fallback, a timeout ends in an error rather than switching to another
        // source, and that error then reaches onErrorComplete.
        return new MaybeTimeoutMaybe(
                operation,
                Objects.requireNonNull(timeoutIndicator, "timeoutIndicator is null"),
                null
        ).onErrorComplete(new OfferFunctions(12));
    }

}
