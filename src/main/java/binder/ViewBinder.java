/*
 * Base for screen and row binders: holds one View, either given directly or found by id in an
 * activity or root view.
 */
package binder;

import android.app.Activity;
import android.view.View;

/** A view of a screen or a list row. */
public class ViewBinder {
    public final View view;

    public ViewBinder(View view) {
        this.view = view;
    }

    public ViewBinder(Activity activity, int viewId) {
        this(activity.findViewById(viewId));
    }

    public ViewBinder(View root, int viewId) {
        this(root.findViewById(viewId));
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
