package widgets;

import android.app.Activity;

import binder.ViewBinder;

/** A tappable view of a screen, found by id. */
public final class ActionWidget extends ViewBinder {
    public ActionWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
