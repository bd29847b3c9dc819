package activity;

import android.app.Activity;

/** Holds the activity currently in front, or null. */
public final class ActivityTracker {
    public Activity currentActivity;
}
