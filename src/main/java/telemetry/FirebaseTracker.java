package telemetry;

import analytics.AnalyticsClient;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends analytics events to Firebase; firebaseAnalytics is null until the app sets it. */
public final class FirebaseTracker implements AnalyticsClient {
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void logEvent(String name, Bundle params) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, params);
        }
    }
}
