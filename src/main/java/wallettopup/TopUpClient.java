package wallettopup;

import api.ApiClient;

/** Sends top-up payment requests through api. */
public final class TopUpClient {
    public final ApiClient api;

    public TopUpClient(ApiClient api) {
        this.api = api;
    }
}
