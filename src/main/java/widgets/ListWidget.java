package widgets;

import android.app.Activity;

import binder.ViewBinder;

/** A list view of a screen, found by id. */
public final class ListWidget extends ViewBinder {
    public ListWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
