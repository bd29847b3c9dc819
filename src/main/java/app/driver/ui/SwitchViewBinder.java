package app.driver.ui;

import android.view.View;

/** The switch of a list row, found by its id in the row's view. */
public final class SwitchViewBinder {
    public final View view;

    public SwitchViewBinder(View itemView, int viewId) {
        this.view = itemView.findViewById(viewId);
    }
}
