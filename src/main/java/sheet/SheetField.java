package sheet;

import android.app.Activity;

/** A field of a payment or auth screen, found by its view id in the activity's layout. */
public final class SheetField {
    public final Activity activity;
    public final int viewId;

    public SheetField(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
