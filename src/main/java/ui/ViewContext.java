package ui;

/** What a view shows its popups in. */
public interface ViewContext {
}
