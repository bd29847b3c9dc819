package views;

import android.app.Activity;

import binder.ViewBinder;

/** The Flocash payment sheet view of a payment screen. */
public final class FlocashPaymentSheet extends ViewBinder {
    public FlocashPaymentSheet(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
