/*
 * Turns device locations into geocoded places through one pipeline wired in the constructor.
 * Tracked locations from the API client's location service pass StaleLocationFilter type 0 and are
 * recorded as lastLocation. Locations pushed into locationSubject pass only once a baseline exists
 * and are transformed by MultiStepFunction. Both streams are merged and switch-mapped through
 * SwitchedStep, and the one subscription is kept in disposables. The fields form the shared state
 * that the filter and GeocodingResultConsumer read and write.
 */
package app.driver.rx;

import api.payment.GeoPlace;
import api.payment.Location;
import app.core.MultiStepFunction;
import app.pipeline.SwitchedStep;
import fallback.PriceSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import location.LocationService;
import logging.Logger;
import platform.ApiClient;
import platform.Component;
import root.DefaultApiClient;

public abstract class LocationTrackingPresenter implements Component, services.LocationSource {
    /**
     * Entry point for externally supplied locations. They are ignored until lastLocation has been
     * set.
     */
    public final PublishSubject locationSubject = PublishSubject.create();
    /**
     * Most recent geocoded place, written by GeocodingResultConsumer.
     */
    public GeoPlace lastResult;
    /**
     * Baseline for the stale check. It stays null until the first tracked location passes the
     * filter.
     */
    public Location lastLocation;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Logger log = Logger.forClass(getClass());
    /**
     * Replays the latest geocoded place to each new subscriber.
     */
    public final BehaviorSubject resultSubject = BehaviorSubject.create();
    /**
     * Starts true, so the elapsed-time check is active before the first place is published.
     */
    public boolean ready = true;

    public LocationTrackingPresenter(ApiClient api, PriceSource geocoder) {
        // Requires a DefaultApiClient whose component's locationService is a LocationService.
        // Other implementations fail here.
        BehaviorSubject trackedLocations = ((LocationService)((DefaultApiClient)api).component.locationService).tracker.locations;
        StaleLocationFilter locationFilter = new StaleLocationFilter(
                this, 0
        );

        // doOnNext runs after the filter, so lastLocation advances only on accepted locations.
        // Steps of 600 m, 600 m and 600 m are each measured from the last accepted point, so the
        // third step reaches 1800 m and passes the 1500 m check.
        Observable staleLocations = new ObservableFilter<>(trackedLocations, locationFilter)
                .doOnNext(new GeocodingResultConsumer(
                        this, 0
                ));

        StaleLocationFilter locationWithDateFilter = new StaleLocationFilter(
                this, 1
        );

        ObservableFilter locationWithDates = new ObservableFilter<>(locationSubject, locationWithDateFilter);

        MultiStepFunction geocodingFunction = new MultiStepFunction(
                this, 21
        );

        Observable geocodingData = new ObservableMap<>(locationWithDates, geocodingFunction);

        Observable allData = Observable.merge(staleLocations, geocodingData);

        SwitchedStep mapper = new SwitchedStep(
                9,
                this,
                geocoder
        );

        // With a switch-map, a new location disposes the lookup still pending for the previous
        // one, so only the latest location's result arrives.
        Disposable trackingCall = new ObservableSwitchMapMaybe<>(allData, mapper, false).subscribe();
        disposables.add(trackingCall);
    }
}
