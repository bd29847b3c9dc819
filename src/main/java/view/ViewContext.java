package view;

/** What a screen's view is made with. */
public interface ViewContext {
}
