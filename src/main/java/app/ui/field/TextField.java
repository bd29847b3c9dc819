/*
 * Wraps an Android TextView so a form can set its text, its hint and a limit on input length.
 */
package app.ui.field;

import android.text.InputFilter;
import android.widget.TextView;

/** A text field of a form. */
public final class TextField {
    public final TextView view;

    public TextField(TextView view) {
        this.view = view;
    }

    public final void setText(String text) {
        view.setText(text);
    }

    public final void setHint(String hint) {
        view.setHint(hint);
    }

    /**
     * Replaces any filters already on the view, so only this limit applies; with 10, input stops
     * at ten characters.
     */
    public final void setMaxLength(int maxLength) {
        view.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }
}
