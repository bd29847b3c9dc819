package app.ui.contract;

/** A screen's view; the screen types extend it. */
public interface ViewBase {
}
