package app.routing;

import android.app.Activity;

public final class CommonActivityRouter extends ActivityRouter {
    public CommonActivityRouter(Activity activity) {
        super(activity);
    }
}
