package trackingdata;

import analytics.AnalyticsClient;

import trackingapi.TrackingDataSource;

import trackingmodel.TrackingEvent;

/** Sends tracking events to the analytics client, tagged with the driver's external id. */
public final class TrackingRemoteSource implements TrackingDataSource {
    public final AnalyticsClient client;
    /** The driver's external id; null for none. */
    public volatile String customerUserId;

    public TrackingRemoteSource(AnalyticsClient client) {
        this.client = client;
    }

    public void send(TrackingEvent event) {
        client.logEvent(event.name, event.params);
    }
}
