package sheet;

import android.app.Activity;

/** A group of rows of a screen, found by its view id in the activity's layout. */
public final class SheetGroup {
    public final Activity activity;
    public final int viewId;

    public SheetGroup(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
