package cardform;

import android.app.Activity;

import widgets.ActionWidget;
import widgets.ButtonWidget;
import widgets.FieldBinder;

/** The card form block of the add-card screen and the widgets inside it, set once it is laid out. */
public final class CardFormViews {
    public final Activity activity;
    public final int viewId;
    public ButtonWidget button;
    public ActionWidget actionWidget;
    public FieldBinder fieldBinder;

    public CardFormViews(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
