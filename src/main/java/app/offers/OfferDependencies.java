/*
 * Bundles what offer code needs: the API gateway, two order state stores and the Rx scheduler.
 * Each is set once in the constructor and exposed as a public final field, with TIME_UNIT fixing
 * minutes as a shared unit.
 */
package app.offers;

import app.orders3.ExtendedStateStore;
import app.orders3.ReactiveStateHolder;

import gateway.ApiGateway;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class OfferDependencies {
    public static final TimeUnit TIME_UNIT = TimeUnit.MINUTES;
    public final ApiGateway client;
    public final ReactiveStateHolder store;
    public final ExtendedStateStore stateStore;
    public final Scheduler scheduler;

    public OfferDependencies(ApiGateway apiClient, ReactiveStateHolder selectors, ExtendedStateStore offerOrderSelector, Scheduler scheduler) {
        this.client = apiClient;
        this.store = selectors;
        this.stateStore = offerOrderSelector;
        this.scheduler = scheduler;
    }
}
