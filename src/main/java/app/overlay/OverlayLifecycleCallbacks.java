package app.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the tracker which of the app's activities are shown: a resumed activity is attached, a
 * destroyed one leaves the tracked set, and the bubble goes with the last of them.
 */
public final class OverlayLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final OverlayActivityTracker tracker;

    public OverlayLifecycleCallbacks(OverlayActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.onActivityAttached(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (tracker.currentActivity == activity) {
            tracker.currentActivity = null;
        }
        if (tracker.activities.remove(activity) && tracker.activities.isEmpty()) {
            tracker.onActivitiesChanged();
            tracker.updateOverlay(activity, 1);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
