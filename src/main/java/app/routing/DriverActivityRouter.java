package app.routing;

import android.app.Activity;

/** Starts the driver's activities and, as a CommonActivityRouter, the shared ones. */
public final class DriverActivityRouter extends CommonActivityRouter {
    public DriverActivityRouter(Activity activity) {
        super(activity);
    }
}
