package network;

/** The API of the backend: service sends each request and answers with its response. */
public final class ApiClient implements gateway.ApiGateway {
    public final app.client.ApiClient service;

    public ApiClient(app.client.ApiClient service) {
        this.service = service;
    }
}
