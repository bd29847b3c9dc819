package app.map.route;

import android.graphics.Rect;
import android.view.View;

import app.driver.ui.SelectionBinder;

/** Posted after a row is bound as selected: brings the row on screen. */
public final class RouteRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RouteRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view = ((SelectionBinder) target).itemView;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
    }
}
