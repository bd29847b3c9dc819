package app.ui.field;

/** A button held to change a value: it runs onPressed when pressed and onReleased when let go. */
public final class SliderField {
    public Runnable onPressed;
    public Runnable onReleased;

    public final void press() {
        if (onPressed != null) {
            onPressed.run();
        }
    }

    public final void release() {
        if (onReleased != null) {
            onReleased.run();
        }
    }
}
