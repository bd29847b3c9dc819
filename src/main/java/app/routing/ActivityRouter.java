package app.routing;

import android.app.Activity;
import android.content.Intent;

import app.core.Transition;
import app.navigation.Navigator;

/**
 * Starts activities from the current one. The transition travels with the intent under
 * EXTRA_TRANSITION, and the request code under EXTRA_REQUEST_CODE, which tells the started
 * activity the screen it shows.
 */
public abstract class ActivityRouter implements Navigator {
    public static final String EXTRA_TRANSITION = "transition";
    public static final String EXTRA_REQUEST_CODE = "requestCode";

    /** The activity screens start from, set by the activity that hosts the navigator's screens. */
    public Activity activity;

    public ActivityRouter(Activity activity) {
        this.activity = activity;
    }

    public final void startActivity(Class<? extends Activity> target, int requestCode, Transition transition) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(EXTRA_TRANSITION, transition.name());
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
