package app.api;

import app.client.ApiClient;

public final class ApiHolder {
    public final ApiClient client;

    public ApiHolder(ApiClient client) {
        this.client = client;
    }
}
