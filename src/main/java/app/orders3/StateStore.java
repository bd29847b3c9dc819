/*
 * LocationTrackingPresenter subclass that adds nothing and passes the API client and price source
 * straight to the superclass.
 */
package app.orders3;

import platform.ApiClient;

import fallback.PriceSource;

import app.driver.rx.LocationTrackingPresenter;

public final class StateStore extends LocationTrackingPresenter {

    public StateStore(ApiClient api, PriceSource coordinator) {
        super(api, coordinator);
    }
}
