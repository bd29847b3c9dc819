package profile;

/** A view of a screen that a presenter attaches to. */
public interface ScreenView {
}
