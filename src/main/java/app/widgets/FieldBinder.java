package app.widgets;

/** A field that shows a value. */
public interface FieldBinder {
    void setValue(Object value);
}
