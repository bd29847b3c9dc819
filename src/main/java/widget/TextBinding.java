package widget;

/** A text of a screen state bound to its widget. */
public interface TextBinding {
}
