package trackingdata;

import tracking.TrackingPreferences;

/** The tracking ids last uploaded, kept in preferences. */
public final class TrackingLocalSource {
    public final TrackingPreferences preferences;

    public TrackingLocalSource(TrackingPreferences preferences) {
        this.preferences = preferences;
    }
}
