package statusviews;

import android.app.Activity;

/** A field block of the top-up status screen, found by its view id in the activity's layout. */
public final class FieldBinder {
    public final Activity activity;
    public final int viewId;

    public FieldBinder(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
