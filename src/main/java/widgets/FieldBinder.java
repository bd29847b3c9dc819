package widgets;

import android.app.Activity;

import binder.ViewBinder;

/** A view of a screen or a list row that shows one value (an image, a place); hidden while it has none. */
public final class FieldBinder extends ViewBinder {
    public Object value;

    public FieldBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public void bind(Object value) {
        setValue(value);
    }

    public void setValue(Object value) {
        this.value = value;
        setVisible(value != null);
    }
}
