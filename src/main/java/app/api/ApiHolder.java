package app.api;

import api.ApiClient;

/** The request side that the payout connect page sends through: each request answered by its reply. */
public final class ApiHolder {
    public final ApiClient.Transport client;

    public ApiHolder(ApiClient.Transport client) {
        this.client = client;
    }
}
