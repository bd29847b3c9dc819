package binder;

import android.app.Activity;
import android.view.View;

/** A view of an activity, looked up by id on first use. */
public class ViewBinder {
    public final Activity activity;
    public final int viewId;
    public View view;

    public ViewBinder(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    public final View view() {
        if (view == null) {
            view = activity.findViewById(viewId);
        }
        return view;
    }

    public final void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
