package app.widgets;

/** A field of a screen, read from the screen's lazily made views. */
public interface FieldBinder {
}
