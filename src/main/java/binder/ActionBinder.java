/*
 * Binds a screen view found by id to a Runnable that runs on each click; the clicked View is
 * ignored.
 */
package binder;

import android.app.Activity;

/** A tappable view of a screen. */
public final class ActionBinder extends ViewBinder {
    public ActionBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public void setOnClickListener(Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
