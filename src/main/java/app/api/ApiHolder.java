package app.api;

import api.ApiClient;

/** The raw request side of the session's API, as the ride status screen sends through it. */
public final class ApiHolder {
    public final ApiClient.Transport client;

    public ApiHolder(ApiClient.Transport client) {
        this.client = client;
    }
}
