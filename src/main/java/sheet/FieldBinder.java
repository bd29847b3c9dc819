package sheet;

import android.app.Activity;

/** A block of the screen that binds one field's values, found by its view id in the activity's layout. */
public final class FieldBinder {
    public final Activity activity;
    public final int viewId;

    public FieldBinder(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
