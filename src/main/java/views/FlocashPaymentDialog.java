package views;

import android.app.Activity;

import binder.ViewBinder;

/** The Flocash payment dialog view of a payment screen. */
public final class FlocashPaymentDialog extends ViewBinder {
    public FlocashPaymentDialog(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
