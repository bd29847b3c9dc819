package app.binding;

import android.app.Activity;
import android.view.View;

/**
 * Binds values to one view of an activity, found by its id.
 */
public abstract class BaseBinding {
    public final View view;

    protected BaseBinding(Activity activity, int viewId) {
        this.view = activity.findViewById(viewId);
    }
}
