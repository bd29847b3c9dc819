/*
 * Adds nothing to ActivityRouter; it only passes the activity to the superclass constructor.
 */
package app.routing;

import android.app.Activity;

public class CommonActivityRouter extends ActivityRouter {
    public CommonActivityRouter(Activity activity) {
        super(activity);
    }
}
