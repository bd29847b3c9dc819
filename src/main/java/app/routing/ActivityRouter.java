package app.routing;

import android.app.Activity;
import android.content.Intent;

import app.core.Transition;

/**
 * Starts activities from the current one. The transition travels with the intent under
 * EXTRA_TRANSITION.
 */
public abstract class ActivityRouter {
    public static final String EXTRA_TRANSITION = "transition";

    public final Activity activity;

    public ActivityRouter(Activity activity) {
        this.activity = activity;
    }

    public final void startActivity(Class<? extends Activity> target, int requestCode, Transition transition) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(EXTRA_TRANSITION, transition.name());
        activity.startActivityForResult(intent, requestCode);
    }
}
