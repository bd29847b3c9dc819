package app.ui;

/** A screen flow; subtypes give flows distinct types for casts. */
public interface UiFlow {
}
