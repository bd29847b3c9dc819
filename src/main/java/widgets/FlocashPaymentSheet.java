package widgets;

import android.app.Activity;

import binder.TextViewBinder;

/** A text field of a payment screen or of a list row, found by id. */
public final class FlocashPaymentSheet extends TextViewBinder {
    public FlocashPaymentSheet(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
