package wallettopup;

import api.ApiClient;

import subscriptions.SubscriptionService;

/** Subscribes to channels through the server's API. */
public final class RemoteSubscriptionService implements SubscriptionService {
    public final ApiClient apiClient;

    public RemoteSubscriptionService(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
