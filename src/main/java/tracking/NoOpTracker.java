package tracking;

import analytics.AnalyticsClient;

import android.os.Bundle;

/** An analytics client that drops every event; one shared instance. */
public final class NoOpTracker implements AnalyticsClient {
    public static final NoOpTracker INSTANCE = new NoOpTracker();

    private NoOpTracker() {
    }

    @Override
    public void logEvent(String name, Bundle params) {
    }
}
