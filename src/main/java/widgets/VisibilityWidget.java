package widgets;

import android.app.Activity;
import android.view.View;

import binder.ViewBinder;

/** A view that is shown or hidden, found by id in an activity or in a parent view. */
public class VisibilityWidget extends ViewBinder {
    public VisibilityWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public VisibilityWidget(View root, int viewId) {
        super(root, viewId);
    }
}
