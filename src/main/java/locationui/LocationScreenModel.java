package locationui;

import app.core.RequestFactory;
import app.location.LocationRequestFactory;

import requests.Request;

/** The model of the location screen: its request and the factories that make more. */
public final class LocationScreenModel {
    public final RequestFactory requestFactory;
    public final LocationRequestFactory locationFactory;
    public final Request request;

    public LocationScreenModel(RequestFactory requestFactory, LocationRequestFactory locationFactory, Request request) {
        this.requestFactory = requestFactory;
        this.locationFactory = locationFactory;
        this.request = request;
    }
}
