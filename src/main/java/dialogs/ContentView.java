package dialogs;

/** The content part of a screen that shows dialogs. */
public interface ContentView {
}
