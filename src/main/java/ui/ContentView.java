package ui;

/** The content view of a screen, attached and detached with it. */
public interface ContentView {
}
