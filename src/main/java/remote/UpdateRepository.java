package remote;

/** Sends payment method updates to the backend through client. */
public final class UpdateRepository {
    public final app.client.ApiClient client;

    public UpdateRepository(app.client.ApiClient client) {
        this.client = client;
    }
}
