package widgets;

/** The widget state a screen builds in createBinder. */
public interface Binder {
}
