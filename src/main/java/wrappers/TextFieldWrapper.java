/*
 * Adds nothing to ViewWrapper; the view is looked up in the activity by id.
 */
package wrappers;

import android.app.Activity;

public final class TextFieldWrapper extends ViewWrapper {
    public TextFieldWrapper(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
