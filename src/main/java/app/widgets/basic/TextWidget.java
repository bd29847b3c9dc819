package app.widgets.basic;

/** A label that shows a value and can be hidden. */
public interface TextWidget {
    void setValue(Object value);

    void setVisible(boolean visible);
}
