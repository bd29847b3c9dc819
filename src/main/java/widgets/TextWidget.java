package widgets;

import android.app.Activity;

import binder.TextViewBinder;

/** A text view of a screen, found by id. */
public final class TextWidget extends TextViewBinder {
    public TextWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
