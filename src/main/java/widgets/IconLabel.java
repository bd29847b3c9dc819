package widgets;

import android.app.Activity;
import android.widget.ImageView;

import binder.ViewBinder;

/** An image view of a screen, found by id, that shows an icon (a drawable resource, or none for null). */
public final class IconLabel extends ViewBinder implements LabelWidget {
    public IconLabel(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public void setIcon(Object icon) {
        ((ImageView) view).setImageResource(icon == null ? 0 : (Integer) icon);
    }
}
