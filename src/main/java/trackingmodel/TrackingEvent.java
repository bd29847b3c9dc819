package trackingmodel;

import android.os.Bundle;

/** An analytics event: its name and parameters. */
public final class TrackingEvent {
    public final String name;
    public final Bundle params;

    public TrackingEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
