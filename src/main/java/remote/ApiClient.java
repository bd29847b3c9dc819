package remote;

/** The API of the backend: service sends each request and answers with its response. */
public final class ApiClient {
    public final app.client.ApiClient service;

    public ApiClient(app.client.ApiClient service) {
        this.service = service;
    }
}
