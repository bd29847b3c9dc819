package widget;

/** An image of a screen state bound to its widget. */
public interface ImageBinding {
}
