package sheets;

import android.app.Activity;

/** A payment panel of the top-up screen, found by its view id in the activity's layout. */
public final class FlocashPaymentSheet {
    public final Activity activity;
    public final int viewId;

    public FlocashPaymentSheet(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
