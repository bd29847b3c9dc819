package widget;

/** A button of a screen state bound to its widget. */
public interface ButtonBinding {
}
