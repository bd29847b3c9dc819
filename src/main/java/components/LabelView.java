package components;

import android.widget.TextView;

/** A text line of a list item. */
public final class LabelView {
    public final TextView view;

    public LabelView(TextView view) {
        this.view = view;
    }

    public final void setText(String text) {
        view.setText(text);
    }
}
