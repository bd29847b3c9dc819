package dialogs;

/** A screen view that shows dialogs. */
public interface ScreenView {
}
