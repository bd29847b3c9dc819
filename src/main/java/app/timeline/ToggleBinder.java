/*
 * Wraps one TextView: it sets the view's text and visibility, and mirrors a ViewState into the
 * view's activated and selected flags.
 */
package app.timeline;

import android.widget.TextView;
import app.ui.contract.ViewState;

/** A text whose display state marks it as normal, success or error. */
public final class ToggleBinder {
    public final TextView view;
    public ViewState state = ViewState.NORMAL;

    public ToggleBinder(TextView view) {
        this.view = view;
    }

    public final void setText(CharSequence text) {
        view.setText(text);
    }

    /**
     * SUCCESS sets only activated, ERROR sets only selected, and NORMAL clears both, so at most
     * one flag is ever set.
     */
    public final void setState(ViewState state) {
        this.state = state;
        view.setActivated(state == ViewState.SUCCESS);
        view.setSelected(state == ViewState.ERROR);
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    public final void setVisible(boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
