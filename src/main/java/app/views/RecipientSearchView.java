package app.views;

/** A view of a screen, read from the screen's lazily made views. */
public interface RecipientSearchView {
}
