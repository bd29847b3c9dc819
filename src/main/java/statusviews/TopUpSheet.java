package statusviews;

import android.app.Activity;

/** The top-up panel of the top-up status screen, found by its view id in the activity's layout. */
public final class TopUpSheet {
    public final Activity activity;
    public final int viewId;

    public TopUpSheet(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
