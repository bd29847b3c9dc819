package app.ui.base;

/** A screen's view. */
public interface BaseView {
}
