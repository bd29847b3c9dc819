package app.widgets;

/** A text view of a row. */
public interface TextElement {
    void setText(CharSequence text);

    void setVisible(boolean visible);
}
