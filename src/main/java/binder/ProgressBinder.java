package binder;

import android.app.Activity;

/** A progress view of a screen. */
public final class ProgressBinder extends ViewBinder {
    public ProgressBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
