package sheets;

import android.app.Activity;

/** The custom-amount panel of the top-up screen, found by its view id in the activity's layout. */
public final class CustomSheet {
    public final Activity activity;
    public final int viewId;

    public CustomSheet(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
