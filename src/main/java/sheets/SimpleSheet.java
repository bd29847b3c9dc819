package sheets;

import android.app.Activity;

/** A plain panel of the top-up screen, found by its view id in the activity's layout. */
public final class SimpleSheet {
    public final Activity activity;
    public final int viewId;

    public SimpleSheet(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
