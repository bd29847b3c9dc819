package presenter;

/** The view that a screen makes for itself. */
public interface PresenterView {
}
