package statusviews;

import android.app.Activity;

/** A panel of the top-up status screen, found by its view id in the activity's layout. */
public final class FlocashPaymentSheet {
    public final Activity activity;
    public final int viewId;

    public FlocashPaymentSheet(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
