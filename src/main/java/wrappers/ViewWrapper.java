package wrappers;

import android.app.Activity;

import binder.ViewBinder;

/** A view of an activity, found by id. */
public class ViewWrapper extends ViewBinder {
    public ViewWrapper(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
