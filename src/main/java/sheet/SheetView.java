package sheet;

import android.app.Activity;

/** The view of the auth screen's sheet, found by its view id in the activity's layout. */
public final class SheetView {
    public final Activity activity;
    public final int viewId;

    public SheetView(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
