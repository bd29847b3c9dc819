package widgets;

import android.app.Activity;

import binder.TextViewBinder;

/** A button of a screen, found by id. */
public final class ButtonWidget extends TextViewBinder {
    public ButtonWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
