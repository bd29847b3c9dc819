package deletion;

import api.ApiClient;

/** A call made through the API client; kind tells which endpoint. */
public final class ApiCall {
    public final ApiClient client;
    public final int kind;

    public ApiCall(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
