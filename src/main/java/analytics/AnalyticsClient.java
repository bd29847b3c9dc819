package analytics;

import android.os.Bundle;

/** Sends analytics events to a backend. */
public interface AnalyticsClient {
    void logEvent(String name, Bundle params);
}
