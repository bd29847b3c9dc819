package apiimpl;

import api.ApiClient;

/**
 * The API client that talks to the REST backend.
 */
public final class RestApiClient extends ApiClient {
    public RestApiClient(Service service, Transport transport) {
        super(service, transport);
    }
}
