package widget;

/** A list of a screen state bound to its widget. */
public interface ListBinding {
}
