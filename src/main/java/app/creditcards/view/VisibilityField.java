package app.creditcards.view;

import android.view.View;
import android.widget.TextView;
import app.ui.contract.ViewState;

/**
 * A text field that is hidden while it has no text and that shows a display state.
 */
public final class VisibilityField {
    public final TextView view;
    public ViewState state = ViewState.NORMAL;

    public VisibilityField(TextView view) {
        this.view = view;
    }

    public final void setText(CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setState(ViewState state) {
        this.state = state;
        view.setActivated(state == ViewState.SUCCESS);
        view.setSelected(state == ViewState.ERROR);
    }
}
