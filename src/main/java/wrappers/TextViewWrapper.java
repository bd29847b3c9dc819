/*
 * Adds nothing to ViewWrapper; it binds the activity's view with this id.
 */
package wrappers;

import android.app.Activity;

public final class TextViewWrapper extends ViewWrapper {
    public TextViewWrapper(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
