package widgets;

import android.app.Activity;

import binder.ViewBinder;

/** A view of a screen that only displays, found by id. */
public final class DisplayWidget extends ViewBinder {
    public DisplayWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
