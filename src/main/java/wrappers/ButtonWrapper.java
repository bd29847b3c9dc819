/*
 * Adds nothing to ViewWrapper; the activity's view is found by its id.
 */
package wrappers;

import android.app.Activity;

public final class ButtonWrapper extends ViewWrapper {
    public ButtonWrapper(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
