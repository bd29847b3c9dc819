/*
 * Immutable holder for one row of the route list. The presenter builds one per stop, plus one for
 * the drop-off.
 */
package app.tripdetails;

import route.StopMarker;

/**
 * The description is the presenter's describeStop text, and the badge is the resolved address
 * label; the badge may be null.
 */
public final class RouteStep {
    public final String title;
    public final String description;
    public final StopMarker stop;
    public final String badge;

    public RouteStep(String title, String description, StopMarker stop, String badge) {
        this.title = title;
        this.description = description;
        this.stop = stop;
        this.badge = badge;
    }
}
