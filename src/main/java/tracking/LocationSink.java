package tracking;

import location.LocationFix;

/** Receives location fixes and tracking events. */
public interface LocationSink {
    void onLocation(LocationFix fix);

    void onEvent(TrackingEvent event);

    void onEventCleared(TrackingEvent event);

    void flush();
}
