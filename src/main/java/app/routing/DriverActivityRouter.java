package app.routing;

import android.app.Activity;

public final class DriverActivityRouter extends ActivityRouter {
    public DriverActivityRouter(Activity activity) {
        super(activity);
    }
}
