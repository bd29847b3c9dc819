package app.presentation;

/** Base type of the views that presenters are bound to. */
public interface BaseView {
}
